package app.network.interceptors

import app.mock2.MockSwitchManager
import okhttp3.Interceptor
import okhttp3.Response

private const val MOCK_RESPONSE_ID_HEADER = "x-mock-response-id"
private const val mockedHost = "mock-server.example"

/**
 * Mock interceptor that matches network endpoints that are mocked.
 * If the urls that enter this interceptor are not mocked, this interceptor will simply delegate
 * the interception to the rest of its chain.
 */
class MockInterceptor(private val mockMatcher: MockSwitchManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // if mockedItem is null, it means that the url that was called is not mocked
        // we need to delegate to the rest of the chain
        val mockedItem = mockMatcher.findActiveItem(request.url.toString())
            ?: return chain.proceed(request)

        // Swaps only the host component, leaving the path and query as they are.
        val url = request.url.newBuilder().host(mockedHost).build()

        request = request.newBuilder()
            .url(url)
            .apply {
                // Carries the matched item's response id to the mock server.
                addHeader(MOCK_RESPONSE_ID_HEADER, mockedItem.mockResponseId())
            }
            .build()

        return chain.proceed(request)
    }
}
