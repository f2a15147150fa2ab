/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, and a Retrofit instance
 * turns them into an implementation; the interface keeps no state of its own. Each annotation
 * gives the HTTP method and a path. Each parameter annotation says whether a value goes into the
 * query string, a path segment or the JSON body. The BaseResponse type parameter picks the model
 * Gson fills from the reply. Each call returns Response, so an HTTP error status comes back as a
 * value the caller must check, while a failed connection throws from the suspend call.
 */
package com.lanravik.network

import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.BlockListModel
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.CheckPointDetailsModel
import com.lanravik.network.model.CommercialVehicleListModel
import com.lanravik.network.model.DashboardModel
import com.lanravik.network.model.DeviceRegistrationModel
import com.lanravik.network.model.EcommerceResponse
import com.lanravik.network.model.FindByMobileModel
import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.GuardPatrollingRoutesData
import com.lanravik.network.model.GuardPatrollingSet
import com.lanravik.network.model.GuestListModel
import com.lanravik.network.model.LoginModel
import com.lanravik.network.model.LogoutModel
import com.lanravik.network.model.MessagesModel
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.network.model.RegularVisitorEditModel
import com.lanravik.network.model.RegularVisitorModel
import com.lanravik.network.model.ResidentSearchModel
import com.lanravik.network.model.ResidentVehicleSearchModel
import com.lanravik.network.model.Status
import com.lanravik.network.model.UnitAssociationAdd
import com.lanravik.network.model.UnitListModel
import com.lanravik.network.model.VehicleEntryModel
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorEntryModel
import com.lanravik.network.model.VisitorInformationChange
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    @POST("vehicle/check-in")
    suspend fun vehicleEntry(@Body vehicleEntryRequest: VehicleEntryModel.VehicleEntryRequest?): Response<BaseResponse<Any>>

    @POST("visitor/check-out")
    suspend fun visitorCheckOut(
        @Query("visitor_log_id") visitor_log_id: Long,
        @Query("visitor_type") visitor_type: String?,
        @Query("notes") notes: String?
    ): Response<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>>

    /**
     * A null vehicle_log_id leaves the parameter out instead of sending it empty. The reply is
     * parsed with the commercial vehicle list model, as are the replies of getParkingCharges and
     * commercialVehicleLog.
     */
    @GET("vehicle/check-out")
    suspend fun vehicleCheckOut(@Query("vehicle_log_id") vehicle_log_id: Long?): Response<BaseResponse<CommercialVehicleListModel.Response>>

    /**
     * Same path as findByMobile below; the two differ only in which request model Gson writes and
     * which response model it fills, so callers choose by the models they hold.
     */
    @POST("visitor/find_by_moblile")
    suspend fun findVisitorByMobileNumber(@Body findByMobileRequestModel: FindByMobileModel.FindByMobileRequestModel?): Response<BaseResponse<FindByMobileModel.FindByMobileResponse>>

    /**
     * page is an Int here, while several other listings take a String; Retrofit writes the value's
     * string form either way, so 2 and "2" both give "page=2". Each of the three filters drops out
     * of the URL when null.
     */
    @GET("visitor/pending-authorization-needed-list")
    suspend fun getGuardApprovalList(
        @Query("page") page: Int?,
        @Query("phone_number") phone_number: String?,
        @Query("approval_status") approval_status: String?
    ): Response<BaseResponse<GuardApprovalModel.Response>>

    @POST("visitor/authorization-update/sentinel")
    suspend fun authorizationUpdate(@Body authorizationUpdateRequest: GuardApprovalModel.AuthorizationUpdateRequestModel?): Response<BaseResponse<GuardApprovalModel.AuthorizationUpdateResponseModel>>

    @GET("block/list/sentinel/v2")
    suspend fun getBlockList(): Response<BaseResponse<BlockListModel.Response>>

    /**
     * With block_id null, the request lists units with no block filter in the query;
     * getAllUnitList further down uses a separate path and takes no parameters.
     */
    @GET("unit/list/sentinel/v2")
    suspend fun getUnitList(@Query("block_id") block_id: Long?): Response<BaseResponse<UnitListModel.Response>>

    @GET("vehicle/logs-by-guard")
    suspend fun getVehicleLogsByGuard(
        @Query("page") page: String?,
        @Query("vehicle_no") vehicle_no: String?
    ): Response<BaseResponse<VehicleModel.VehicleLogsByGuardResponse>>

    /**
     * Same path and parameters as getVehicleLogsByGuard; only the model Gson fills differs,
     * CommercialVehicleListModel.Response here against VehicleLogsByGuardResponse there.
     */
    @GET("vehicle/logs-by-guard")
    suspend fun commercialVehicleLog(
        @Query("page") page: String?,
        @Query("vehicle_no") vehicle_no: String?
    ): Response<BaseResponse<CommercialVehicleListModel.Response>>

    @GET("vehicle/get-parking-charges")
    suspend fun getParkingCharges(@Query("vehicle_log_id") vehicle_log_id: Long?): Response<BaseResponse<CommercialVehicleListModel.Response>>

    @GET("vehicle/find/parking")
    suspend fun findParking(@Query("vehicle_no") vehicle_no: String?): Response<BaseResponse<FindParkingModel.Response>>

    /**
     * All four filters are optional: passing only vehicle_no "AB12", with the rest null, yields
     * "vehicle/search/for/sentinel?vehicle_no=AB12". Query parameters are appended in declaration
     * order.
     */
    @GET("vehicle/search/for/sentinel")
    suspend fun searchResidentVehicle(
        @Query("unit_id") unit_id: Long?,
        @Query("vehicle_no") vehicle_no: String?,
        @Query("user_id") user_id: Long?,
        @Query("parking_id") parking_id: Long?
    ): Response<BaseResponse<ResidentVehicleSearchModel.Response>>

    @GET("vehicle/parking-list")
    suspend fun getParkingList(): Response<BaseResponse<ResidentVehicleSearchModel.Response>>

    @POST("wrong-parking-alert")
    suspend fun wrongParkingAlert(@Body wrongParkingAlertRequest: FindParkingModel.WrongParkingAlertRequest?): Response<BaseResponse<Any>>

    @POST("sentinel/login")
    suspend fun login(@Body request: LoginModel.Request?): Response<BaseResponse<LoginModel.Response>>

    @POST("sentinel/logout")
    suspend fun logout(@Body logoutRequest: LogoutModel.LogoutRequest?): Response<BaseResponse<Status>>

    @POST("sentinel/resident-search")
    suspend fun residentSearch(@Body residentSearchRequest: ResidentSearchModel.ResidentSearchRequest?): Response<BaseResponse<ResidentSearchModel.ResidentSearchResponse>>

    @GET("guard-patrolling/route/sentinel/list")
    suspend fun getRouteList(
        @Query("page") page: String?,
        @Query("search_term") search_term: String?
    ): Response<BaseResponse<GuardPatrollingRoutesData>>

    /**
     * route_id fills the {route_id} segment and is URL-encoded. Unlike a query parameter, a null
     * here makes Retrofit throw IllegalArgumentException instead of omitting it.
     */
    @GET("guard-patrolling/assigned-checkpoint/get/sentinel/{route_id}")
    suspend fun getCheckPointsList(@Path("route_id") route_id: String?): Response<BaseResponse<CheckPointDetailsModel>>

    @POST("guard-patrolling/patrolling/set")
    suspend fun setPatrolling(@Body guardPatrollingSet: GuardPatrollingSet?): Response<BaseResponse<Any>>

    @GET("sentinel/ecommerce/list")
    suspend fun getEcommerceList(): Response<BaseResponse<EcommerceResponse>>

    /**
     * Both getParkingList above and this call parse into ResidentVehicleSearchModel.Response, so
     * one model carries both the parking list and the user list.
     */
    @GET("user/list/sentinel/v2")
    suspend fun getUserList(): Response<BaseResponse<ResidentVehicleSearchModel.Response>>

    @GET("sentinel/dashboard")
    suspend fun getDashboardData(): Response<BaseResponse<DashboardModel.Response>>

    @GET("unit/list/sentinel/all")
    suspend fun getAllUnitList(): Response<BaseResponse<UnitListModel.Response>>

    @GET("sentinel/daily-report")
    suspend fun getDailyReports(@Query("date") date: String?): Response<BaseResponse<OtherReportsModel.DailyReportsResponse>>

    @GET("message/to/guard/list")
    suspend fun getMessageList(@Query("page") page: String?): Response<BaseResponse<MessagesModel.MessageResponse>>

    /**
     * A POST that splits its input. page is non-null and always goes in the query string, as in
     * "?page=3", while the search criteria are serialized as the JSON body; a null searchField is
     * refused like any null body.
     */
    @POST("visitor/merged/listing/sentinel/v2")
    suspend fun getAllInsideVisitor(
        @Query("page") page: Int,
        @Body searchField: WithAndWithoutVehicleVisitorModel.SearchField?
    ): Response<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>>

    /**
     * visitor_log_id is a String here, while visitorCheckOut takes a Long; both end up as the same
     * text in the URL.
     */
    @GET("visitor/gate-passes")
    suspend fun getRegularVisitorGatePasses(
        @Query("visitor_log_id") visitor_log_id: String?,
        @Query("page") page: String?
    ): Response<BaseResponse<RegularVisitorModel.Response>>

    @GET("regular-visitor/check-out")
    suspend fun regularVisitorCheckOut(
        @Query("visitor_log_id") visitor_log_id: Long?,
        @Query("notes") notes: String?
    ): Response<BaseResponse<RegularVisitorModel.Response>>

    /**
     * verifyRegularVisitor and regularVisitorCheckIn both key on visitor_code; only verify also
     * accepts a regular_visitor_id.
     */
    @GET("regular_visitor/verify")
    suspend fun verifyRegularVisitor(
        @Query("visitor_code") visitor_code: String?,
        @Query("regular_visitor_id") regular_visitor_id: String?
    ): Response<BaseResponse<RegularVisitorModel.Response>>

    @GET("regular-visitor/check-in")
    suspend fun regularVisitorCheckIn(
        @Query("visitor_code") visitor_code: String?,
        @Query("entry_notes") entry_notes: String?
    ): Response<BaseResponse<RegularVisitorModel.Response>>

    @GET("regular_visitor/list/sentinel")
    suspend fun getAllRegularVisitor(
        @Query("phone_number") phone_number: String?,
        @Query("page") page: String?
    ): Response<BaseResponse<RegularVisitorModel.RegularVisitorResponse>>

    /**
     * The v2 listing adds verification_code and parses into RegularVisitorModel.Response, not the
     * RegularVisitorResponse of getAllRegularVisitor, so the two results are not interchangeable
     * for a caller.
     */
    @GET("regular_visitor/list/sentinel/v2")
    suspend fun getRegularVisitorList(
        @Query("page") page: String?,
        @Query("phone_number") phone_number: String?,
        @Query("verification_code") verification_code: String?
    ): Response<BaseResponse<RegularVisitorModel.Response>>

    @POST("visitor/log/existing")
    suspend fun visitorEntryForExistingVisitor(@Body visitorEntryRequest: VisitorEntryModel.RequestForExistingVisitor?): Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>

    @POST("visitor/log/new")
    suspend fun visitorEntryForNewVisitor(@Body visitorEntryRequest: VisitorEntryModel.RequestForNewVisitor?): Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>

    @GET("guest/list")
    suspend fun guestList(
        @Query("page") page: String?,
        @Query("search") search: String?,
        @Query("unit_id") unit_id: String?
    ): Response<BaseResponse<GuestListModel.Response>>

    @POST("guest/entry")
    suspend fun guestEntry(@Body guestEntryRequest: GuestListModel.GuestEntryRequest?): Response<BaseResponse<GuestListModel.Response>>

    @POST("guest/verify/otp")
    suspend fun guestOtpVerification(@Body otpVerificationRequest: GuestListModel.OtpVerificationRequest?): Response<BaseResponse<GuestListModel.GuestOtpVerificationResponse>>

    @POST("get-knowlarity-number/sentinel")
    suspend fun getKnowlarityNumber(@Body request: CallMaskingModel.Request?): Response<BaseResponse<CallMaskingModel.Response>>

    @POST("visitor/add_regular/new/sentinel")
    suspend fun addRegularVisitor(@Body addRegularVisitorRequest: AddRegularVisitorModel.AddRegularVisitorRequest?): Response<BaseResponse<AddRegularVisitorModel.AddRegularVisitorResponse>>

    /**
     * The delivery entries reuse the request models and success response of the plain entry calls
     * above; only the path differs, new-delivery here and existing-delivery below.
     */
    @POST("visitor/log/new-delivery")
    suspend fun deliveryVisitorEntryNewAdd(@Body requestForNewVisitor: VisitorEntryModel.RequestForNewVisitor?): Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>

    @POST("visitor/log/existing-delivery")
    suspend fun deliveryVisitorEntryExistingAdd(@Body requestForExistingVisitor: VisitorEntryModel.RequestForExistingVisitor?): Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>

    @GET("service-provider-category/list/sentinel")
    suspend fun getAllServiceCategory(): Response<BaseResponse<AddRegularVisitorModel.AllServiceProviderCategoryResponse>>

    @GET("regular-visitor/unit-association/remove")
    suspend fun removeUnit(
        @Query("unit_id") unit_id: String?,
        @Query("regular_visitor_id") regular_visitor_id: String?
    ): Response<BaseResponse<Any>>

    @GET("visitor/unit-associations")
    suspend fun getVisitorUnitAssociation(@Query("visitor_log_id") visitor_log_id: String?): Response<BaseResponse<WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse>>

    @POST("visitor/add_regular/existing/sentinel")
    suspend fun addRegularExistingVisitor(@Body addRegularVisitorExistingRequest: AddRegularVisitorModel.AddRegularVisitorExistingRequest?): Response<BaseResponse<AddRegularVisitorModel.AddRegularVisitorResponse>>

    @POST("regular_visitor/edit/sentinel")
    suspend fun regularVisitorEdit(@Body regularVisitorEditModel: RegularVisitorEditModel?): Response<BaseResponse<Any>>

    @POST("visitor/find_by_moblile")
    suspend fun findByMobile(@Body findByMobileRequest: AddRegularVisitorModel.FindByMobileRequest?): Response<BaseResponse<AddRegularVisitorModel.FindByMobileResponse>>

    /**
     * The association travels as the JSON body, while regular_visitor_id rides in the query string
     * of the same POST.
     */
    @POST("regular-visitor/unit-association/add")
    suspend fun addUnit(
        @Body unitAssociationAdd: UnitAssociationAdd?,
        @Query("regular_visitor_id") regular_visitor_id: String?
    ): Response<BaseResponse<Any>>

    @POST("visitor/edit")
    suspend fun visitorInfoEdit(@Body InformationEditRequest: VisitorInformationChange.InformationEditRequest?): Response<BaseResponse<VisitorInformationChange.Response>>

    @GET("visitor/otp/resend")
    suspend fun otpResend(
        @Query("phone_number") phone_number: String?,
        @Query("token") token: String?
    ): Response<BaseResponse<VisitorInformationChange.Response>>

    /**
     * Sends the same request as otpResend; only the reply type differs, untyped Any here against
     * VisitorInformationChange.Response there.
     */
    @GET("visitor/otp/resend")
    suspend fun resendOtp(
        @Query("phone_number") phone_number: String?,
        @Query("token") token: String?
    ): Response<BaseResponse<Any>>

    @POST("visitor/otp/verify")
    suspend fun otpVerify(@Body otpVerifyRequest: AddRegularVisitorModel.OtpVerifyRequest?): Response<BaseResponse<Any>>

    @POST("visitor/verify/otp")
    suspend fun otpSend(@Body otpVerificationRequest: VisitorInformationChange.OtpRequest?): Response<BaseResponse<VisitorInformationChange.Response>>

    /**
     * Same path as otpVerify above but with a different request model; the object passed decides
     * what JSON Gson writes.
     */
    @POST("visitor/otp/verify")
    suspend fun verifyOtp(@Body otpVerificationRequest: VisitorInformationChange.OtpVerifyRequest?): Response<BaseResponse<VisitorInformationChange.Response>>

    /**
     * Any of the eight filters may be null and is then omitted: with only page "1" and search
     * "A-101" set, the URL becomes "visitor/log/by-date/sentinel?page=1&search=A-101". block_id
     * and unit_id are Ints here, while other calls take those ids as Long or String.
     */
    @GET("visitor/log/by-date/sentinel")
    suspend fun visitorLogByDate(
        @Query("page") page: String?,
        @Query("search") search: String?,
        @Query("from_date") from_date: String?,
        @Query("to_date") to_date: String?,
        @Query("user_type") user_type: String?,
        @Query("block_id") block_id: Int?,
        @Query("unit_id") unit_id: Int?,
        @Query("is_vehicle_log") is_vehicle_log: String?
    ): Response<BaseResponse<VisitorLogModel.VisitorLogByDateResponse>>

    /**
     * As with logout, the reply's data is parsed as Status.
     */
    @POST("sentinel/register_device")
    suspend fun registerDevice(@Body request: DeviceRegistrationModel.RegistrationRequest?): Response<BaseResponse<Status>>
}
