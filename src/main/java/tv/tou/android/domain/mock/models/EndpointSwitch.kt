/*
 * Constant table of switchable endpoints, one entry per request kind. Each entry pairs two key
 * strings, one named for whether the call is mocked and one for the chosen mock response id, with
 * an API name, an endpoint name, and lists of path fragments to match and to exclude. No entry
 * shares a key string with another, while API names, endpoint names and fragments do repeat across
 * entries. The enum declares no methods, so each entry carries only these values.
 */
package tv.tou.android.domain.mock.models

/**
 * apiName takes one of Catalog, Profiling or Subscription. mockEndPoint is not unique, since KIDS
 * and SECTION both give Section. urlMatchings and urlExclusions default to empty lists, so an
 * entry that leaves out exclusions has none.
 */
enum class EndpointSwitch(
    val isCallMockKey: String,
    val mockCallResponseKey: String,
    val apiName: String,
    val mockEndPoint: String,
    val urlMatchings: List<String> = emptyList(),
    val urlExclusions: List<String> = emptyList(),
) {
    /**
     * CATCHUP gives one fragment that already holds the whole v1 catalog path, while the later
     * entries split a version prefix and a resource name into separate fragments.
     */
    CATCHUP(
        isCallMockKey = "endpointSwitchCatchupMock",
        mockCallResponseKey = "endpointSwitchCatchupMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Catchup",
        urlMatchings = listOf(
            "catalog/v1/TouTV/catchup",
        ),
    ),
    /**
     * CATEGORY and SOLSARO share the /catalog/v2 prefix and differ only by their second fragment.
     */
    CATEGORY(
        isCallMockKey = "endpointSwitchCategoryMock",
        mockCallResponseKey = "endpointSwitchCategoryMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Category",
        urlMatchings = listOf(
            "/catalog/v2",
            "/category/",
        ),
    ),
    SOLSARO(
        isCallMockKey = "endpointSwitchSolsaRoMock",
        mockCallResponseKey = "endpointSwitchSolsaRoMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "SolsaRo",
        urlMatchings = listOf(
            "/catalog/v2",
            "solsaro",
        ),
    ),
    /**
     * HOME, KIDS and SECTION all list /catalog/v2 and section. Each of home and jeunesse sits in
     * the match list of one entry and in the exclusions of the other two: HOME excludes jeunesse,
     * KIDS excludes home, and SECTION excludes both.
     */
    HOME(
        isCallMockKey = "endpointSwitchHomeMock",
        mockCallResponseKey = "endpointSwitchHomeMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Home",
        urlMatchings = listOf(
            "/catalog/v2",
            "section",
            "home",
        ),
        urlExclusions = listOf(
            "jeunesse",
        ),
    ),
    /**
     * KIDS has the same mockEndPoint, Section, as SECTION, so only its fragments and exclusions
     * set the two apart.
     */
    KIDS(
        isCallMockKey = "endpointSwitchKidsMock",
        mockCallResponseKey = "endpointSwitchKidsMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Section",
        urlMatchings = listOf(
            "/catalog/v2",
            "section",
            "jeunesse",
        ),
        urlExclusions = listOf(
            "home",
        ),
    ),
    /**
     * SECTION matches the same two fragments as HOME and KIDS and excludes both home and jeunesse.
     */
    SECTION(
        isCallMockKey = "endpointSwitchSectionMock",
        mockCallResponseKey = "endpointSwitchSectionMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Section",
        urlMatchings = listOf(
            "/catalog/v2",
            "section",
        ),
        urlExclusions = listOf(
            "home",
            "jeunesse",
        ),
    ),
    /**
     * BROWSE's prefix ends with a slash, unlike the /catalog/v2 prefix of the other v2 entries.
     */
    BROWSE(
        isCallMockKey = "endpointSwitchBrowseMock",
        mockCallResponseKey = "endpointSwitchBrowseMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Browse",
        urlMatchings = listOf(
            "/catalog/v2/",
            "browse",
        ),
    ),
    SHOW(
        isCallMockKey = "endpointSwitchShowMock",
        mockCallResponseKey = "endpointSwitchShowMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Show",
        urlMatchings = listOf(
            "/catalog/v2",
            "show",
        ),
    ),
    /**
     * IxmeTro keeps mixed case, as MyView does below, while most other fragments are lowercase.
     */
    MY_LINEUP(
        isCallMockKey = "endpointSwitchIxmeTroMock",
        mockCallResponseKey = "endpointSwitchIxmeTroMockResponseId",
        apiName = "Profiling",
        mockEndPoint = "IxmeTro",
        urlMatchings = listOf(
            "/profiling/v2",
            "IxmeTro",
        ),
    ),
    /**
     * SEARCH and SETTINGS use the /catalog/v1 prefix, while the other Catalog entries after
     * CATCHUP use /catalog/v2.
     */
    SEARCH(
        isCallMockKey = "endpointSwitchSearchMock",
        mockCallResponseKey = "endpointSwitchSearchMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Search",
        urlMatchings = listOf(
            "/catalog/v1",
            "search",
        ),
    ),
    COLLECTION(
        isCallMockKey = "endpointSwitchCollectionMock",
        mockCallResponseKey = "endpointSwitchCollectionMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Collection",
        urlMatchings = listOf(
            "/catalog/v2",
            "collection",
        ),
    ),
    LIVE(
        isCallMockKey = "endpointSwitchLiveMock",
        mockCallResponseKey = "endpointSwitchLiveMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Live",
        urlMatchings = listOf(
            "/catalog/v2",
            "live",
        ),
    ),
    LIVE_EVENT(
        isCallMockKey = "endpointSwitchLiveEventMock",
        mockCallResponseKey = "endpointSwitchLiveEventMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "LiveEvent",
        urlMatchings = listOf(
            "/catalog/v2",
            "liveevent",
        ),
    ),
    /**
     * Profiling entries mix versions: MY_LINEUP, IN_APP_MESSAGE and MY_VIEWS use /profiling/v2,
     * while MY_ACCOUNT and MY_FAVORITES use /profiling/v1.
     */
    IN_APP_MESSAGE(
        isCallMockKey = "endpointSwitchInAppMessageMock",
        mockCallResponseKey = "endpointSwitchInAppMessageResponseId",
        apiName = "Profiling",
        mockEndPoint = "AppMessage",
        urlMatchings = listOf(
            "/profiling/v2",
            "appmessage",
        ),
    ),
    /**
     * mockEndPoint Account/me and the fragment accounts/me differ in case and plural, so the two
     * fields cannot stand in for each other.
     */
    MY_ACCOUNT(
        isCallMockKey = "endpointSwitchMyAccountMock",
        mockCallResponseKey = "endpointSwitchMyAccountMockResponseId",
        apiName = "Profiling",
        mockEndPoint = "Account/me",
        urlMatchings = listOf(
            "/profiling/v1",
            "accounts/me",
        ),
    ),
    MY_VIEWS(
        isCallMockKey = "endpointSwitchMyViewsMock",
        mockCallResponseKey = "endpointSwitchMyViewsMockResponseId",
        apiName = "Profiling",
        mockEndPoint = "MyView",
        urlMatchings = listOf(
            "/profiling/v2",
            "MyView",
        ),
    ),
    MY_FAVORITES(
        isCallMockKey = "endpointSwitchMyFavoritesMock",
        mockCallResponseKey = "endpointSwitchMyFavoritesMockResponseId",
        apiName = "Profiling",
        mockEndPoint = "Bookmarks/my",
        urlMatchings = listOf(
            "/profiling/v1",
            "bookmarks/my",
        ),
    ),
    /**
     * SUBSCRIPTION is the only entry whose apiName is Subscription.
     */
    SUBSCRIPTION(
        isCallMockKey = "endpointSwitchSubscriptionMock",
        mockCallResponseKey = "endpointSwitchSubscriptionMockResponseId",
        apiName = "Subscription",
        mockEndPoint = "Subscriber/profile",
        urlMatchings = listOf(
            "/subscription/v2",
            "subscriber/profile",
        ),
    ),
    SETTINGS(
        isCallMockKey = "endpointSwitchSettingsMock",
        mockCallResponseKey = "endpointSwitchSettingsMockResponseId",
        apiName = "Catalog",
        mockEndPoint = "Settings",
        urlMatchings = listOf(
            "/catalog/v1",
            "settings",
        ),
    ),
}
