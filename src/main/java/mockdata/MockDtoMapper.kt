/*
 * Converts a mock DTO tree into the domain Mock model by walking collection items into Api
 * objects, their items into Endpoint objects and those endpoints' responses into Response objects.
 * Each nested list is mapped with a null-safe call, so a missing list stays null in the domain
 * model instead of becoming an empty list.
 */
package mockdata

import app.converters.Converter
import tv.tou.android.datasources.remote.mock.models.MockApiItemDto
import tv.tou.android.datasources.remote.mock.models.MockDto
import tv.tou.android.datasources.remote.mock.models.MockEndpointItemDto
import tv.tou.android.datasources.remote.mock.models.MockEndpointResponseDto
import tv.tou.android.domain.mock.models.Mock

class MockDtoMapper : Converter<MockDto, Mock> {
    companion object {
        private val TAG = MockDtoMapper::class.java.simpleName
    }

    private fun mapApiItem(mockApiItemDto: MockApiItemDto): tv.tou.android.domain.mock.models.Api {
        return tv.tou.android.domain.mock.models.Api(
                name = mockApiItemDto.name,
                id = mockApiItemDto.id,
                endpoints = mockApiItemDto.item?.map { mapEndpointItem(it) }
        )
    }

    private fun mapEndpointItem(mockEndpointItemDto: MockEndpointItemDto): tv.tou.android.domain.mock.models.Endpoint {
        return tv.tou.android.domain.mock.models.Endpoint(
                name = mockEndpointItemDto.name,
                id = mockEndpointItemDto.id,
                responses = mockEndpointItemDto.response?.map { mapResponse(it) }
        )
    }

    /**
     * A null response name becomes an empty string, while Api and Endpoint names are passed
     * through unchanged, nulls included.
     */
    private fun mapResponse(mockEndpointResponseDto: MockEndpointResponseDto): tv.tou.android.domain.mock.models.Response {
        return tv.tou.android.domain.mock.models.Response(
                name = mockEndpointResponseDto.name ?: "",
                id = mockEndpointResponseDto.id
        )
    }

    /**
     * Info keeps only postmanId from the DTO; name and schema are always set to empty strings,
     * whatever the DTO holds.
     */
    override fun convert(mockDto: MockDto): Mock {
        return Mock(
                collection = tv.tou.android.domain.mock.models.Collection(
                        info = tv.tou.android.domain.mock.models.Info(
                                postmanId = mockDto.collection?.info?.postmanId,
                                name = "",
                                schema = ""
                        ),
                        apis = mockDto.collection?.item?.map { mapApiItem(it) },
                ),
        )
    }
}
