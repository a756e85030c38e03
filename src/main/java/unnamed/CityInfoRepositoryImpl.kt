/*
 * Saves a chosen city to the current user and updates that city's separation type through secure
 * webservice calls, mapping each reply to a domain CityInfo. Both methods follow the same order:
 * read the device id and the current user's id, return early if there is no user, build a request
 * body, call secureRequest at version 1.0.0, then map the response through the private toCityInfo
 * extension. Three error codes tell the failures apart: 100002 for no user id, 100001 for an
 * unsuccessful call, and 100000 for a successful call without a response body. Every error carries
 * null data.
 */
package unnamed

import nl.quavivan.ecoScan.data.city.models.EcoScanCityInfo
import nl.quavivan.ecoScan.data.city.models.SaveCityToUserRequestBody
import nl.quavivan.ecoScan.data.city.models.SaveCityToUserResponseBody
import nl.quavivan.ecoScan.data.city.models.UpdateCityInfoRequestBody
import nl.quavivan.ecoScan.data.city.models.UpdateCityInfoResponseBody
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.dalsatra.android.core.extensions.Resource

class CityInfoRepositoryImpl(
    private val accountDataRepository: AccountDataRepository,
    private val deviceInfoRepository: DeviceInfoProvider,
    private val webserviceRepository: WebserviceRepository,
) : CityInfoRepository {

    override suspend fun saveCityInfo(
        cityInfo: CityInfo,
    ): Resource<CityInfo> {
        val deviceId = deviceInfoRepository.getDeviceId()
        val userId = accountDataRepository.getCurrentUser()?.userId

        // A null current user and a user with a null userId are treated the same way. Either case
        // stops here before any network call is made.
        if (userId == null){
            return Resource.error(100002, null)
        }

        val requestBody = SaveCityToUserRequestBody(
            userId = userId,
            deviceId = deviceId,
            cityId = cityInfo.cityId,
            officialCityName = cityInfo.officialCityName,
        )

        val result = webserviceRepository.secureRequest(
            endpoint = "city/saveCityToUserCall",
            version = "1.0.0",
            requestBody = requestBody,
            responseClass = SaveCityToUserResponseBody::class.java,
        )

        // This check runs before the response is read, so the cast below only ever sees the result
        // of a successful call.
        if (!result.isSuccess) {
            return Resource.error(100001, null)
        }

        // This is a nullable cast, so a null response becomes null. A non-null response of some
        // other type would throw a ClassCastException instead of producing an error Resource.
        val responseBody = result.response as SaveCityToUserResponseBody?

        return responseBody?.let {
            Resource.success(
                data = it.cityInfo.toCityInfo(),
            )
        } ?: run {
            // The call succeeded but returned no body, which is reported as 100000 rather than as
            // a success with empty data.
            Resource.error(100000, null)
        }
    }

    override suspend fun updateCityInfo(
        cityInfo: CityInfo,
        separationType: SeparationType,
    ): Resource<CityInfo> {
        val deviceId = deviceInfoRepository.getDeviceId()
        val userId = accountDataRepository.getCurrentUser()?.userId

        // This is the same guard as in saveCityInfo, with the same code 100002 and no request
        // sent.
        if (userId == null){
            return Resource.error(100002, null)
        }

        // The server receives the separation type's label as the sorting type.
        val requestBody = UpdateCityInfoRequestBody(
            userId = userId,
            deviceId = deviceId,
            cityId = cityInfo.cityId,
            sortingType = separationType.label,
        )

        // Only the response class and endpoint differ from saveCityInfo. The success and failure
        // handling below mirrors it step by step.
        val result = webserviceRepository.secureRequest(
            endpoint = "city/updateCityInfoCall",
            version = "1.0.0",
            requestBody = requestBody,
            responseClass = UpdateCityInfoResponseBody::class.java,
        )

        if (!result.isSuccess) {
            return Resource.error(100001, null)
        }

        val responseBody = result.response as UpdateCityInfoResponseBody?

        return responseBody?.let {
            Resource.success(
                data = it.cityInfo.toCityInfo(),
            )
        } ?: run {
            Resource.error(100000, null)
        }
    }

    /**
     * Membership state arrives raw and is converted by CityMembershipState.fromState; the other
     * fields copy across unchanged.
     */
    private fun EcoScanCityInfo.toCityInfo(): CityInfo {
        return CityInfo(
            cityId = this.cityId,
            officialCityName = this.officialCityName,
            localizedName = this.localizedName,
            cityMembershipState = CityMembershipState.fromState(this.cityMembershipState),
            cityNames = this.cityNames,
            countryCode = this.countryCode,
            popularity = this.popularity,
        )
    }
}
