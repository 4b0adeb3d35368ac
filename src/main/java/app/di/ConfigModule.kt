/*
 * Exposes each concrete DTO mapper under a Converter interface, typed by its source DTO and its
 * target model. Every function returns the argument it receives, so no mapping logic or state
 * lives here. The compiler only checks that each mapper implements the Converter pairing it is
 * returned as. The type arguments record, for each mapper, whether its input or its result may be
 * null.
 */
package app.di

import config.ConfigData
import app.appconfig.mappers.ApiConfigurationMapper
import app.appconfig.mappers.AppButtonMapper
import app.appconfig.mappers.AppImageMapper
import app.appconfig.mappers.AppMandatoryUpdateReminderMapper
import app.appconfig.mappers.AppMandatoryUpdateRequiredMapper
import app.appconfig.mappers.ClientCredentialsMapper
import app.appconfig.mappers.IdentityManagementSettingsMapper
import app.appconfig.mappers.MandatoryUpdateMapper
import app.appconfig.mappers.OnboardingMapper
import app.appconfig.mappers.OttUpdateRequiredMapper
import app.appconfig.mappers.ROPCMapper
import app.appconfig.mappers.StreamingConfigurationMapper
import app.appconfig.mappers.TokenExchangeMapper
import ui.ContentCollection
import app.content.Show
import app.content.ShowLineup
import app.content.model.BackgroundModel
import app.content.model.Badge
import app.content.model.MediaSelection
import app.content.model.Sponsor
import app.converters.Converter
import ads.AdsResponse
import favorites.Favorite
import app.inappbilling.mappers.SubscriptionSettingMapper
import app.live.Live
import app.live.LiveEvent
import app.mapper.AdMapper
import app.mapper.BackgroundMapper
import app.mapper.BadgeMapper
import app.mapper.CatchUpMapper
import app.mapper.CollectionMapper
import app.mapper.SolsaRoMapper
import app.mapper.FavoriteListMapper
import app.mapper.LiveDtoMapper
import app.mapper.LiveEventDtoMapper
import app.mapper.MailingListsSettingsMapper
import app.mapper.MediaLineupCardMapper
import app.mapper.MediaLineupMapper
import app.mapper.MenuMapper
import app.mapper.MyFavoritesMapper
import app.mapper.PlaybackStatusMapper
import app.mapper.ProfileMessageMapper
import app.mapper.SearchPagedResultMapper
import app.mapper.SectionMapper
import app.mapper.ShowLineupMapper
import app.mapper.ShowMapper
import app.mapper.SponsorMapper
import app.mapper.SubscriptionMapper
import app.mapper.SubscriptionPlanMapper
import app.mapper.SubscriptionProductMapper
import app.mapper.SubscriptionPromoMapper
import app.mapper.UserIdentityMapper
import app.mapper.UserProfileMapper
import app.profile2.ProfileMessage
import app.profile2.Subscription
import app.profile2.SubscriptionPlan
import app.profile2.SubscriptionPlan2
import app.profile2.SubscriptionPromo
import app.profile2.UserIdentity
import app.profile2.UserProfile
import app.search.SearchResultModel
import browse.menu.BrowseMenu
import catchup.CatchUp
import event.SolsaRo
import lineup.IxmeTro
import lineup.Section
import mockdata.MockDtoMapper
import ui.favorites.model.MyFavorites
import tv.tou.android.datasources.remote.appconfiguration.models.SettingsDto
import tv.tou.android.datasources.remote.appconfiguration.models.StreamingDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ClientCredentialsDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ROPCDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.TokenExchangeDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.MandatoryUpdateDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OnboardingDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OttUpdateRequiredDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ReminderDto
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.UpdateRequiredDto
import tv.tou.android.datasources.remote.inappbilling.models.SubscriptionSettingDto
import tv.tou.android.datasources.remote.mock.models.MockDto
import tv.tou.android.datasources.remote.ott.models.AdDto
import tv.tou.android.datasources.remote.ott.models.BackgroundDto
import tv.tou.android.datasources.remote.ott.models.BadgeDto
import tv.tou.android.datasources.remote.ott.models.CatchUpDto
import tv.tou.android.datasources.remote.ott.models.CollectionDto
import tv.tou.android.datasources.remote.ott.models.SolsaRoDto
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.LiveDto
import tv.tou.android.datasources.remote.ott.models.LiveEventDto
import tv.tou.android.datasources.remote.ott.models.MailingListsSettingsDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import tv.tou.android.datasources.remote.ott.models.MenuDto
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto
import tv.tou.android.datasources.remote.ott.models.ProfileMessageDto
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto
import tv.tou.android.datasources.remote.ott.models.SectionDto
import tv.tou.android.datasources.remote.ott.models.ShowDto
import tv.tou.android.datasources.remote.ott.models.ShowLineupDto
import tv.tou.android.datasources.remote.ott.models.SponsorDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPlanDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionProductDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromoDto
import tv.tou.android.datasources.remote.ott.models.UserIdentityDto
import tv.tou.android.datasources.remote.ott.models.UserProfileDto
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ClientCredentials
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC
import tv.tou.android.domain.appconfiguration.models.identitymanagement.TokenExchange
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryOSUpdateRequired
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateOnboarding
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateReminder
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateRequired
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings
import tv.tou.android.domain.mailinglist.models.MailingListsSettings
import tv.tou.android.domain.video.model.StreamingConfiguration

/**
 * Has no fields, and every member widens a concrete mapper to a Converter without a cast. Adding a
 * mapper means adding one more function that declares its exact DTO and model types.
 */
class DtoMappers {
    /**
     * Its target type, SearchResultModel, is non-nullable, unlike several targets below that carry
     * a question mark.
     */
    fun searchPagedResultMapper(searchPagedResultDtoMapper: SearchPagedResultMapper): Converter<SearchPagedResultDto, SearchResultModel> =
        searchPagedResultDtoMapper

    /**
     * SectionMapper must implement exactly Converter<SectionDto, Section>, or this function does
     * not compile.
     */
    fun sectionMapper(sectionDtoMapper: SectionMapper): Converter<SectionDto, Section> = sectionDtoMapper

    /**
     * SettingsDto becomes ApiConfiguration, and the update and identity converters below target
     * types from subpackages of the same appconfiguration models package.
     */
    fun apiConfigurationMapper(settingsDtoMapper: ApiConfigurationMapper): Converter<SettingsDto, ApiConfiguration> = settingsDtoMapper

    /**
     * The nullable target Show? lets this converter yield null for a ShowDto, and its users must
     * handle that.
     */
    fun showMapper(showDtoMapper: ShowMapper): Converter<ShowDto, Show?> = showDtoMapper

    /**
     * ShowLineup? is nullable in the same way as Show?, while the input ShowLineupDto is not.
     */
    fun showLineupMapper(showLineupDtoMapper: ShowLineupMapper): Converter<ShowLineupDto, ShowLineup?> = showLineupDtoMapper

    /**
     * Sponsor? is a nullable target, so a SponsorDto may produce no sponsor.
     */
    fun sponsorMapper(sponsorDtoMapper: SponsorMapper): Converter<SponsorDto, Sponsor?> = sponsorDtoMapper

    /**
     * This is the only converter here whose input type is nullable: a missing StreamingDto is
     * accepted, and the target StreamingConfiguration is still non-nullable.
     */
    fun streamingConfigurationMapper(streamingDtoMapper: StreamingConfigurationMapper): Converter<StreamingDto?, StreamingConfiguration> = streamingDtoMapper

    /**
     * Subscription? is nullable, while the plan, product and setting targets below are not.
     */
    fun subscriptionMapper(subscriptionDtoMapper: SubscriptionMapper): Converter<SubscriptionDto, Subscription?> = subscriptionDtoMapper

    /**
     * Keep this target, SubscriptionPlan, distinct from SubscriptionPlan2, which the product
     * converter below uses.
     */
    fun subscriptionPlanMapper(subscriptionPlanDtoMapper: SubscriptionPlanMapper): Converter<SubscriptionPlanDto, SubscriptionPlan> = subscriptionPlanDtoMapper

    /**
     * Products map to SubscriptionPlan2 rather than SubscriptionPlan, so this pairing and the plan
     * pairing above remain separate Converter types.
     */
    fun subscriptionProductMapper(subscriptionProductDtoMapper: SubscriptionProductMapper): Converter<SubscriptionProductDto, SubscriptionPlan2> = subscriptionProductDtoMapper

    /**
     * Promos map to a nullable SubscriptionPromo?, unlike plans and products.
     */
    fun subscriptionPromoMapper(subscriptionPromoDtoMapper: SubscriptionPromoMapper): Converter<SubscriptionPromoDto, SubscriptionPromo?> = subscriptionPromoDtoMapper

    /**
     * The DTO name is singular, SubscriptionSettingDto, while the target is SubscriptionSettings,
     * and the mapper comes from the inappbilling package, not from app.mapper.
     */
    fun subscriptionSettingsMapper(subscriptionSettingDtoMapper: SubscriptionSettingMapper): Converter<SubscriptionSettingDto, SubscriptionSettings> = subscriptionSettingDtoMapper

    /**
     * TokenExchange shares the identitymanagement model package with ClientCredentials, ROPC and
     * IdentityManagementSettings.
     */
    fun tokenExchangeMapper(tokenExchangeDtoMapper: TokenExchangeMapper): Converter<TokenExchangeDto, TokenExchange> = tokenExchangeDtoMapper

    /**
     * The OS variant of this result is produced separately, by ottUpdateRequiredMapper from
     * OttUpdateRequiredDto.
     */
    fun updateRequiredMapper(updateRequiredDtoMapper: AppMandatoryUpdateRequiredMapper): Converter<UpdateRequiredDto, AppMandatoryUpdateRequired> = updateRequiredDtoMapper

    /**
     * The UserIdentity target is non-nullable, while profile messages below may convert to null.
     */
    fun userIdentityMapper(userIdentityDtoMapper: UserIdentityMapper): Converter<UserIdentityDto, UserIdentity> = userIdentityDtoMapper

    /**
     * Profile and identity targets both come from the profile2 domain package.
     */
    fun userProfileMapper(userProfileDtoMapper: UserProfileMapper): Converter<UserProfileDto, UserProfile> = userProfileDtoMapper

    /**
     * An ad DTO maps to a whole AdsResponse, and the target is non-nullable.
     */
    fun adMapper(mapper: AdMapper): Converter<AdDto, AdsResponse> = mapper

    /**
     * BackgroundModel is non-nullable, while the badge, sponsor and media selection targets from
     * the same content model package are nullable.
     */
    fun backgroundMapper(backgroundDtoMapper: BackgroundMapper): Converter<BackgroundDto, BackgroundModel> = backgroundDtoMapper

    /**
     * Badge? allows a BadgeDto to yield no badge.
     */
    fun badgeMapper(badgeDtoMapper: BadgeMapper): Converter<BadgeDto, Badge?> = badgeDtoMapper

    /**
     * Mandatory-update buttons map to a nullable AppButton?, as images do in imageSettingMapper.
     */
    fun buttonMapper(buttonDtoMapper: AppButtonMapper): Converter<ButtonDto, AppButton?> = buttonDtoMapper

    /**
     * CatchUpDto maps to CatchUp from the catchup package, and the target is non-nullable.
     */
    fun catchUpMapper(catchUpDtoMapper: CatchUpMapper): Converter<CatchUpDto, CatchUp> = catchUpDtoMapper

    /**
     * The ClientCredentials target is non-nullable, like the other identity management targets.
     */
    fun clientCredentialsMapper(clientCredentialsDtoMapper: ClientCredentialsMapper): Converter<ClientCredentialsDto, ClientCredentials> = clientCredentialsDtoMapper

    /**
     * Collections convert to ContentCollection, which comes from the ui package rather than from a
     * domain package.
     */
    fun collectionMapper(collectionDtoMapper: CollectionMapper): Converter<CollectionDto, ContentCollection> = collectionDtoMapper

    /**
     * SolsaRoDto maps to SolsaRo from the event package.
     */
    fun solsaRoMapper(solsaRoDtoMapper: SolsaRoMapper): Converter<SolsaRoDto, SolsaRo> = solsaRoDtoMapper

    /**
     * Each FavoriteListDto yields a nullable Favorite?, which is separate from myFavoritesMapper
     * and its MyFavorites? target.
     */
    fun favoriteListMapper(favoriteListDtoMapper: FavoriteListMapper): Converter<FavoriteListDto, Favorite?> = favoriteListDtoMapper

    /**
     * The client credentials, ROPC and token exchange converters target types from the same
     * package as IdentityManagementSettings.
     */
    fun identityManagementMapper(identityManagementDtoMapper: IdentityManagementSettingsMapper): Converter<IdentityManagementDto, IdentityManagementSettings> = identityManagementDtoMapper

    /**
     * Image settings map to a nullable AppImage?.
     */
    fun imageSettingMapper(imageSettingDtoMapper: AppImageMapper): Converter<ImageSettingDto, AppImage?> = imageSettingDtoMapper

    /**
     * Live events use their own converter below, with a separate DTO type.
     */
    fun liveMapper(mapper: LiveDtoMapper): Converter<LiveDto, Live> = mapper

    /**
     * LiveEvent comes from the same live package as Live, and both targets are non-nullable.
     */
    fun liveEventMapper(mapper: LiveEventDtoMapper): Converter<LiveEventDto, LiveEvent> = mapper

    /**
     * MailingListsSettings? is nullable, so a settings DTO may convert to nothing.
     */
    fun mailingListsSettingsMapper(mailingListsSettingsDtoMapper: MailingListsSettingsMapper): Converter<MailingListsSettingsDto, MailingListsSettings?> = mailingListsSettingsDtoMapper

    /**
     * The reminder, onboarding, required and OS-required converters here produce the other
     * mandatory-update model types.
     */
    fun mandatoryUpdateMapper(mandatoryUpdateDtoMapper: MandatoryUpdateMapper): Converter<MandatoryUpdateDto, AppMandatoryUpdate> = mandatoryUpdateDtoMapper

    /**
     * MenuDto maps to BrowseMenu from the browse.menu package.
     */
    fun menuMapper(menuDtoMapper: MenuMapper): Converter<MenuDto, BrowseMenu> = menuDtoMapper

    /**
     * The target Mock is written with its full package name because it is not imported, and the
     * mapper comes from the mockdata package.
     */
    fun mockMapper(mockDtoMapper: MockDtoMapper): Converter<MockDto, tv.tou.android.domain.mock.models.Mock> = mockDtoMapper

    /**
     * MyFavoritesDto maps to a nullable MyFavorites?, whose type lives in the ui.favorites.model
     * package.
     */
    fun myFavoritesMapper(myFavoritesDtoMapper: MyFavoritesMapper): Converter<MyFavoritesDto, MyFavorites?> = myFavoritesDtoMapper

    /**
     * This shares its input type, LineupV2Dto<MediaPlaybackLineupItemDto>, with myViewsMapper
     * below. Only the output type IxmeTro tells the two apart, so the two outputs must stay
     * different types.
     */
    fun ixmeTroMapper(ixmeTroDtoMapper: MediaLineupMapper): Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro?> = ixmeTroDtoMapper

    /**
     * This takes the same input as ixmeTroMapper but goes through MediaLineupCardMapper to
     * produce ConfigData, not through MediaLineupMapper.
     */
    fun myViewsMapper(myViewsDtoMapper: MediaLineupCardMapper): Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData?> = myViewsDtoMapper

    /**
     * Onboarding maps to AppMandatoryUpdateOnboarding, and the target is non-nullable.
     */
    fun onboardingMapper(onboardingDtoMapper: OnboardingMapper): Converter<OnboardingDto, AppMandatoryUpdateOnboarding> = onboardingDtoMapper

    /**
     * This produces the OS variant, AppMandatoryOSUpdateRequired, which is kept apart from the
     * AppMandatoryUpdateRequired of updateRequiredMapper.
     */
    fun ottUpdateRequiredMapper(ottUpdateRequiredDtoMapper: OttUpdateRequiredMapper): Converter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired> = ottUpdateRequiredDtoMapper

    /**
     * PlaybackStatusDto converts to MediaSelection?, not to a type named after playback status,
     * and the type allows a null result.
     */
    fun playbackStatusMapper(playbackStatusDtoMapper: PlaybackStatusMapper): Converter<PlaybackStatusDto, MediaSelection?> = playbackStatusDtoMapper

    /**
     * ProfileMessage? is nullable, so a message DTO may produce no message.
     */
    fun profileMessageMapper(profileMessageDtoMapper: ProfileMessageMapper): Converter<ProfileMessageDto, ProfileMessage?> = profileMessageDtoMapper

    /**
     * ROPCDto maps to ROPC, one of the identity management types.
     */
    fun ropcMapper(rOPCDtoMapper: ROPCMapper): Converter<ROPCDto, ROPC> = rOPCDtoMapper

    /**
     * Reminders complete the mandatory-update converters, alongside mandatoryUpdateMapper,
     * onboardingMapper and the two required mappers.
     */
    fun reminderMapper(reminderDtoMapper: AppMandatoryUpdateReminderMapper): Converter<ReminderDto, AppMandatoryUpdateReminder> = reminderDtoMapper
}
