/*
 * Declares the app's HTTP API as a Retrofit interface. Each method binds one verb and relative
 * path, which resolves against the base URL of the Retrofit instance that implements it. @Query
 * arguments are URL-encoded into the query string, and @Body arguments are serialized by the
 * configured converter. Every method returns an RxJava Observable, so no request is sent until a
 * caller subscribes, and each subscription sends its own request. Several paths are reached by
 * more than one method; those methods differ only in query parameters or body type.
 */
package com.lanravik.sentinel.module.base.network

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.alarm.model.ResMissedAlarm
import com.lanravik.sentinel.module.common.ResCommon
import com.lanravik.sentinel.module.login.model.LoginResponse
import com.lanravik.sentinel.module.logout.model.LogoutResponse
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorCheckInRes
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponse
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorVerificationRes
import com.lanravik.sentinel.module.regularVisitor.model.ResRegularVisitorUnitAssociation
import com.lanravik.sentinel.module.residentSearch.model.ResidentSearchRes
import com.lanravik.sentinel.module.sentinelDashboard.model.DashboardResponse
import com.lanravik.sentinel.module.sentinelDashboard.model.RegisterDeeviceResponse
import com.lanravik.sentinel.module.sentinelReports.model.ModelReportsResponse
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialLogResponse
import com.lanravik.sentinel.module.sentinelVisitorLog.model.ResVisitorEdit
import com.lanravik.sentinel.module.sentinelVisitorLog.model.ResVisitorVerifyOtp
import com.lanravik.sentinel.module.serviceProvider.model.ResServiceProvider
import com.lanravik.sentinel.module.vehicleSearch.model.SearchVehicleResponse
import com.lanravik.sentinel.module.vehiclelog.model.ReqVehicleCheckOut
import com.lanravik.sentinel.module.vehiclelog.model.ResAddVehicle
import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard
import com.lanravik.sentinel.module.vehiclelog.model.ResLogWithVisitor
import com.lanravik.sentinel.module.vehiclelog.model.ResVehicleLogOut
import com.lanravik.sentinel.module.verifyNumber.model.ResVerifyOTP
import com.lanravik.sentinel.module.visitorGuest.model.ResPreApprovalUpdate
import com.lanravik.sentinel.module.visitorGuest.model.ResVisitorGuestResponse
import com.lanravik.sentinel.module.visitorLog.model.AddVisitorResponse
import com.lanravik.sentinel.module.visitorLog.model.FindMobileRequest
import com.lanravik.sentinel.module.visitorLog.model.FindMobileResponse
import com.lanravik.sentinel.module.visitorLog.model.MobileExistingResponse
import com.lanravik.sentinel.module.visitorLog.model.ResendOTPResponse
import com.lanravik.sentinel.module.visitorLog.model.SearchVisitorResponse
import com.lanravik.sentinel.module.visitorLog.model.VisitorImageUpload
import com.lanravik.sentinel.module.visitorLog.model.VisitorImageUploadPending
import com.lanravik.sentinel.module.visitorLog.model.VisitorPendingApprovalResponse
import com.lanravik.sentinel.module.visitorLog.model.VisitorResendOTPRequest
import com.lanravik.sentinel.module.visitorPending.model.ResponseAuthorizationUpdate
import com.lanravik.sentinel.module.visitorcheckout.model.ReqParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.model.ResCheckOut
import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseService {

    /**
     * The body is a free-form JsonObject, so its field names are not checked at compile time and
     * must match what the endpoint reads; the same holds for every JsonObject body below.
     */
    @POST("login")
    fun login(@Body loginRequest: JsonObject): Observable<LoginResponse>

    @POST("register_device")
    fun registerDevice(@Body registerDevice: JsonObject): Observable<RegisterDeeviceResponse>

    /**
     * All four parameters are non-null Strings, so every call appends all four to the URL; cursor
     * is the paging position taken from an earlier page of results.
     */
    @GET("visitor/currently_inside")
    fun visitorCurrentlyInside(@Query("visitor_type") visitor_type: String,
                               @Query("cursor") cursor: String,
                               @Query("phone_number") phone_number: String,
                               @Query("unit_id") unit_id: String): Observable<VisitorInsideResponse>

    /**
     * Takes the same cursor, phone_number and unit_id filters as visitorCurrentlyInside, but
     * without visitor_type.
     */
    @GET("visitor/pre-approval-list")
    fun visitorPreApprovalList(@Query("cursor") cursor: String,
                               @Query("phone_number") phone_number: String,
                               @Query("unit_id") unit_id: String): Observable<ResVisitorGuestResponse>

    @GET("visitor/pending-approval-list")
    fun visitorPendingApprovalList(@Query("cursor") cursor: String,
                                   @Query("phone_number") phone_number: String,
                                   @Query("unit_id") unit_id: String): Observable<VisitorPendingApprovalResponse>

    /**
     * The search text goes out as the q parameter, URL-encoded, so spaces and symbols in a unit
     * key are safe to pass.
     */
    @GET("unit/search")
    fun unitSearch(@Query("q") unitKEY: String): Observable<SearchVisitorResponse>

    @POST("visitor/log/new")
    fun visitorNew(@Body jsonRequest: JsonObject): Observable<AddVisitorResponse>

    /**
     * Uses the same verb and path as imageUpdatePending; only the body model differs, and
     * visitor_type travels in the query beside it.
     */
    @POST("visitor/image/update")
    fun imageUpdate(@Query("visitor_type") visitor_type: String,
                    @Body visitorImageUpload: VisitorImageUpload): Observable<ResponseBody>


    /**
     * Lets a VisitorImageUploadPending be posted to the image update path without converting it
     * into a VisitorImageUpload first.
     */
    @POST("visitor/image/update")
    fun imageUpdatePending(@Query("visitor_type") visitor_type: String,
                    @Body visitorImageUpload: VisitorImageUploadPending): Observable<ResponseBody>

    /**
     * Returns the raw ResponseBody with no conversion; the subscriber must read it, parse it
     * itself and close it so that the connection is released.
     */
    @GET("block/sentinel/list")
    fun getBlockList(): Observable<ResponseBody>

    /**
     * Raw ResponseBody like getBlockList, so the same reading and closing rule applies to it.
     */
    @GET("ecommerce/list")
    fun eCommerceList(): Observable<ResponseBody>

    /**
     * Uses a different path and response model from visitorVerifyOTP, so the two are not
     * interchangeable.
     */
    @POST("visitor/otp-verify")
    fun visitorOtpVerify(@Body jsonRequest: JsonObject): Observable<ResVerifyOTP>

    @POST("visitor/verifiy/otp")
    fun visitorVerifyOTP(@Body jsonRequest: JsonObject): Observable<ResVisitorVerifyOtp>

    /**
     * Both values go in the query string; cursor pages through the matches for the same q.
     */
    @GET("vehicle/search")
    fun vehicleSearch(@Query("cursor") cursor: String,
                      @Query("q") searchKEY: String): Observable<SearchVehicleResponse>

    @POST("vehicle/create-log")
    fun vehicleAdd(@Body jsonRequest: JsonObject): Observable<ResAddVehicle>

    /**
     * Shares MobileExistingResponse with eCommerceExisting and existingRegularVisitor, so one
     * parser can handle all three results.
     */
    @POST("visitor/log/existing")
    fun visitorExisting(@Body jsonRequest: JsonObject): Observable<MobileExistingResponse>

    @POST("visitor/log/existing-delivery")
    fun eCommerceExisting(@Body jsonRequest: JsonObject): Observable<MobileExistingResponse>

    /**
     * Returns AddVisitorResponse, the same model as visitorNew, on its own path.
     */
    @POST("visitor/log/new-delivery")
    fun eCommerceNew(@Body jsonRequest: JsonObject): Observable<AddVisitorResponse>

    /**
     * Takes a typed VisitorResendOTPRequest instead of a JsonObject, so its fields are fixed by
     * that model.
     */
    @POST("visitor/otp/resend")
    fun visitorResendCode(@Body resendOtpRequest: VisitorResendOTPRequest): Observable<ResendOTPResponse>


    /**
     * Shares ResponseAuthorizationUpdate with visitorResendNotification; only the path tells the
     * two requests apart.
     */
    @POST("visitor/authorization/update/sentinel")
    fun visitorAuthorizationUpdate(@Body jsonRequest: JsonObject): Observable<ResponseAuthorizationUpdate>

    @POST("visitor/authorization/notification-resend/sentinel")
    fun visitorResendNotification(@Body jsonRequest: JsonObject): Observable<ResponseAuthorizationUpdate>

    /**
     * Sends every value in the query string, not in a body: log_id becomes decimal text, for
     * example 42 gives log_id=42, and notes is URL-encoded.
     */
    @GET("visitor/checkout")
    fun checkout(@Query("log_id") log_id: Int,
                 @Query("visitor_type") visitor_type: String,
                 @Query("notes") notes: String): Observable<ResCheckOut>

    @POST("logout")
    fun logout(@Body jsonRequest: JsonObject): Observable<LogoutResponse>

    @POST("visitor/edit/sentinel")
    fun visitorEditInfo(@Body jsonRequest: JsonObject): Observable<ResVisitorEdit>

    @POST("regular-visitor/edit/sentinel")
    fun regularVisitorEdit(@Body jsonRequest: JsonObject): Observable<ResCommon>

    @POST("visitor/pre-approval/update")
    fun preApprovalUpdate(@Body jsonRequest: JsonObject): Observable<ResPreApprovalUpdate>

    @GET("dashboard")
    fun dashBoard(): Observable<DashboardResponse>

    /**
     * The body is the typed FindMobileRequest, not a JsonObject.
     */
    @POST("visitor/find_by_moblile")
    fun visitorFindByMobile(@Body findMobileRequest: FindMobileRequest): Observable<FindMobileResponse>


    /**
     * Posts to the same path as visitorLog. The only difference in the request is the extra
     * is_vehicle_log query, which is written as true or false.
     */
    @POST("visitor-log/by-date/sentinel")
    fun vehicleLog(@Query("cursor") cursor: String,
                   @Query("unit_id") unit_id: String,
                   @Query("user_type") user_type: String,
                   @Query("is_vehicle_log") is_vehicle_log: Boolean,
                   @Body jsonRequest: JsonObject): Observable<VisitorInsideResponse>

    /**
     * Returns VisitorInsideResponse, the same model as vehicleLog and visitorCurrentlyInside, so
     * their results can be handled alike.
     */
    @POST("visitor-log/by-date/sentinel")
    fun visitorLog(@Query("cursor") cursor: String,
                   @Query("unit_id") unit_id: String,
                   @Query("user_type") user_type: String,
                   @Body jsonRequest: JsonObject): Observable<VisitorInsideResponse>


    @POST("visitor/add_regular/existing/sentinel")
    fun existingRegularVisitor(@Body jsonRequest: JsonObject): Observable<MobileExistingResponse>

    /**
     * Unlike the other add calls, this one returns a raw ResponseBody that the subscriber must
     * parse and close.
     */
    @POST("visitor/add_regular/new/sentinel")
    fun regularVisitorAdd(@Body jsonRequest: JsonObject): Observable<ResponseBody>

    @POST("regular_visitor/checkin")
    fun regularVisitorCheckIn(@Body jsonRequest: JsonObject): Observable<RegularVisitorCheckInRes>

    @POST("regular_visitor/verify")
    fun regularVisitorVerify(@Body jsonRequest: JsonObject): Observable<RegularVisitorVerificationRes>

    /**
     * Shares its path with visitorRegularPagination; this method filters by phone_number and sends
     * no cursor.
     */
    @GET("regular_visitors")
    fun visitorRegular(@Query("phone_number") phone_number: String): Observable<RegularVisitorResponse>

    /**
     * Sends only the cursor, so a page is fetched without the phone_number filter.
     */
    @GET("regular_visitors")
    fun visitorRegularPagination(@Query("cursor") cursor: String): Observable<RegularVisitorResponse>


    /**
     * Each page is chosen by the cursor from an earlier response.
     */
    @GET("vehicle/logs-with-visitor")
    fun vehicleLogVisitor(@Query("cursor") cursor: String): Observable<ResLogWithVisitor>

    @GET("vehicle/logs-by-guard")
    fun vehicleLogGuard(@Query("cursor") cursor: String): Observable<ResLogGuard>

    @GET("service-provider-category/list")
    fun getProviderCategory(): Observable<ResServiceProvider>


    /**
     * Combines a paging cursor in the query string with a JsonObject body on one POST.
     */
    @POST("vehicle/new-log/sentinel")
    fun commercialVehicleLog(@Query("cursor") cursor: String,
                             @Body jsonRequest: JsonObject): Observable<CommercialLogResponse>

    @POST("resident-search")
    fun residentVisitorVerify(@Body jsonRequest: JsonObject): Observable<ResidentSearchRes>

    /**
     * log_type goes in the query string, while ReqParkingCharges is serialized as the body.
     */
    @POST("visitor-log/parking-charges")
    fun visitorParkingCharges(@Query("log_type") log_type: String,
                              @Body reqParkingCharges: ReqParkingCharges): Observable<ResParkingCharges>

    /**
     * Takes the typed ReqVehicleCheckOut body, so its fields are fixed by that model.
     */
    @POST("vehicle/checkout")
    fun vehicleCheckOut(@Body vehicleCheckOUT: ReqVehicleCheckOut): Observable<ResVehicleLogOut>

    /**
     * Shares ResRegularVisitorUnitAssociation with regularVisitorRemoveUnit; only the path decides
     * whether the unit association is added or removed.
     */
    @POST("regular-visitor/unit-association/add")
    fun regularVisitorAddUnit(@Body jsonRequest: JsonObject): Observable<ResRegularVisitorUnitAssociation>

    @POST("regular-visitor/unit-association/remove")
    fun regularVisitorRemoveUnit(@Body jsonRequest: JsonObject): Observable<ResRegularVisitorUnitAssociation>

    /**
     * Is a POST, so the report filters travel in the JsonObject body, not in the query string.
     */
    @POST("sentinel/daily-report")
    fun getDailyReport(@Body jsonRequest: JsonObject): Observable<ModelReportsResponse>

    /**
     * Posts a JsonObject and returns ResMissedAlarm.
     */
    @POST("app-login/missed-alarm")
    fun doMissedAlarm(@Body jsonRequest: JsonObject): Observable<ResMissedAlarm>

}
