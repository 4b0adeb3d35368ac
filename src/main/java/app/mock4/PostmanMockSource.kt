/*
 * Mock model source backed by the mock data API.
 */
package app.mock4

import app.api2.MockDataSource
import app.mock.MockModelSource

class PostmanMockSource(
    private val postmanApi: MockDataSource
) : MockModelSource {
    override suspend fun fetchMockModel() = postmanApi.getMockData()
}
