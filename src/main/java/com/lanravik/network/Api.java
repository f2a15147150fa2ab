package com.lanravik.network;

import com.lanravik.network.model.AddRegularVisitorModel;
import com.lanravik.network.model.BaseResponse;
import com.lanravik.network.model.BlockListModel;
import com.lanravik.network.model.CallMaskingModel;
import com.lanravik.network.model.CheckPointDetailsModel;
import com.lanravik.network.model.CommercialVehicleListModel;
import com.lanravik.network.model.DashboardModel;
import com.lanravik.network.model.DeviceRegistrationModel;
import com.lanravik.network.model.EcommerceResponse;
import com.lanravik.network.model.FindByMobileModel;
import com.lanravik.network.model.FindParkingModel;
import com.lanravik.network.model.GuardApprovalModel;
import com.lanravik.network.model.GuardPatrollingRoutesData;
import com.lanravik.network.model.GuardPatrollingSet;
import com.lanravik.network.model.GuestListModel;
import com.lanravik.network.model.LoginModel;
import com.lanravik.network.model.LogoutModel;
import com.lanravik.network.model.MessagesModel;
import com.lanravik.network.model.OtherReportsModel;
import com.lanravik.network.model.RegularVisitorEditModel;
import com.lanravik.network.model.RegularVisitorModel;
import com.lanravik.network.model.ResidentSearchModel;
import com.lanravik.network.model.ResidentVehicleSearchModel;
import com.lanravik.network.model.Status;
import com.lanravik.network.model.UnitAssociationAdd;
import com.lanravik.network.model.UnitListModel;
import com.lanravik.network.model.VehicleEntryModel;
import com.lanravik.network.model.VehicleModel;
import com.lanravik.network.model.VisitorEntryModel;
import com.lanravik.network.model.VisitorInformationChange;
import com.lanravik.network.model.VisitorLogModel;
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {

    /**
     * The data part of the reply stays untyped as Object, so no field of it is mapped to a model.
     */
    @POST("vehicle/check-in")
    Object vehicleEntry(@Body VehicleEntryModel.VehicleEntryRequest vehicleEntryRequest, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("visitor/check-out")
    Object visitorCheckOut(
            @Query("visitor_log_id") long visitor_log_id,
            @Query("visitor_type") String visitor_type,
            @Query("notes") String notes,
            Continuation<? super Response<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>>> continuation);

    /**
     * vehicle_log_id is boxed, so a null id sends "vehicle/check-out" with no query at all.
     */
    @GET("vehicle/check-out")
    Object vehicleCheckOut(
            @Query("vehicle_log_id") Long vehicle_log_id,
            Continuation<? super Response<BaseResponse<CommercialVehicleListModel.Response>>> continuation);


    /**
     * Same path as findByMobile. The two differ only in request and response models, so a path
     * change must be made in both.
     */
    @POST("visitor/find_by_moblile")
    Object findVisitorByMobileNumber(@Body FindByMobileModel.FindByMobileRequestModel findByMobileRequestModel,
                                     Continuation<? super Response<BaseResponse<FindByMobileModel.FindByMobileResponse>>> continuation);

    @GET("visitor/pending-authorization-needed-list")
    Object getGuardApprovalList(
            @Query("page") Integer page,
            @Query("phone_number") String phone_number,
            @Query("approval_status") String approval_status,
            Continuation<? super Response<BaseResponse<GuardApprovalModel.Response>>> continuation);

    @POST("visitor/authorization-update/sentinel")
    Object authorizationUpdate(@Body GuardApprovalModel.AuthorizationUpdateRequestModel authorizationUpdateRequest,
                               Continuation<? super Response<BaseResponse<GuardApprovalModel.AuthorizationUpdateResponseModel>>> continuation);

    @GET("block/list/sentinel/v2")
    Object getBlockList(Continuation<? super Response<BaseResponse<BlockListModel.Response>>> continuation);

    @GET("unit/list/sentinel/v2")
    Object getUnitList(@Query("block_id") Long block_id,
                       Continuation<? super Response<BaseResponse<UnitListModel.Response>>> continuation);

    /**
     * Shares its path with commercialVehicleLog, which reads the same reply into a different
     * model. page is a String here, so the caller does the formatting.
     */
    @GET("vehicle/logs-by-guard")
    Object getVehicleLogsByGuard(@Query("page") String page,
                                 @Query("vehicle_no") String vehicle_no,
                                 Continuation<? super Response<BaseResponse<VehicleModel.VehicleLogsByGuardResponse>>> continuation);


    /**
     * Same endpoint as getVehicleLogsByGuard, decoded as CommercialVehicleListModel.Response
     * instead.
     */
    @GET("vehicle/logs-by-guard")
    Object commercialVehicleLog(@Query("page") String page,
                                @Query("vehicle_no") String vehicle_no,
                                Continuation<? super Response<BaseResponse<CommercialVehicleListModel.Response>>> continuation);


    @GET("vehicle/get-parking-charges")
    Object getParkingCharges(@Query("vehicle_log_id") Long vehicle_log_id,
                             Continuation<? super Response<BaseResponse<CommercialVehicleListModel.Response>>> continuation);

    @GET("vehicle/find/parking")
    Object findParking(@Query("vehicle_no") String vehicle_no,
                       Continuation<? super Response<BaseResponse<FindParkingModel.Response>>> continuation);

    /**
     * Any of the four filters may be null and is then dropped from the query. Which combination
     * the server needs is not fixed here.
     */
    @GET("vehicle/search/for/sentinel")
    Object searchResidentVehicle(@Query("unit_id") Long unit_id,
                                 @Query("vehicle_no") String vehicle_no,
                                 @Query("user_id") Long user_id,
                                 @Query("parking_id") Long parking_id,
                                 Continuation<? super Response<BaseResponse<ResidentVehicleSearchModel.Response>>> continuation);

    @GET("vehicle/parking-list")
    Object getParkingList(Continuation<? super Response<BaseResponse<ResidentVehicleSearchModel.Response>>> continuation);

    @POST("wrong-parking-alert")
    Object wrongParkingAlert(@Body FindParkingModel.WrongParkingAlertRequest wrongParkingAlertRequest,
                             Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("sentinel/login")
    Object login(@Body LoginModel.Request request,
                 Continuation<? super Response<BaseResponse<LoginModel.Response>>> continuation);

    @POST("sentinel/logout")
    Object logout(@Body LogoutModel.LogoutRequest logoutRequest,
                  Continuation<? super Response<BaseResponse<Status>>> continuation);


    @POST("sentinel/resident-search")
    Object residentSearch(@Body ResidentSearchModel.ResidentSearchRequest residentSearchRequest,
                          Continuation<? super Response<BaseResponse<ResidentSearchModel.ResidentSearchResponse>>> continuation);


    @GET("guard-patrolling/route/sentinel/list")
    Object getRouteList(@Query("page") String page,
                        @Query("search_term") String search_term,
                        Continuation<? super Response<BaseResponse<GuardPatrollingRoutesData>>> continuation);

    /**
     * route_id is substituted into the path and URL-encoded. A null value makes Retrofit throw
     * before any request is sent.
     */
    @GET("guard-patrolling/assigned-checkpoint/get/sentinel/{route_id}")
    Object getCheckPointsList(@Path("route_id") String route_id,
                              Continuation<? super Response<BaseResponse<CheckPointDetailsModel>>> continuation);

    @POST("guard-patrolling/patrolling/set")
    Object setPatrolling(@Body GuardPatrollingSet guardPatrollingSet,
                         Continuation<? super Response<BaseResponse<Object>>> continuation);

    @GET("sentinel/ecommerce/list")
    Object getEcommerceList(Continuation<? super Response<BaseResponse<EcommerceResponse>>> continuation);

    @GET("user/list/sentinel/v2")
    Object getUserList(Continuation<? super Response<BaseResponse<ResidentVehicleSearchModel.Response>>> continuation);

    @GET("sentinel/dashboard")
    Object getDashboardData(Continuation<? super Response<BaseResponse<DashboardModel.Response>>> continuation);

    @GET("unit/list/sentinel/all")
    Object getAllUnitList(Continuation<? super Response<BaseResponse<UnitListModel.Response>>> continuation);

    @GET("sentinel/daily-report")
    Object getDailyReports(@Query("date") String date,
                           Continuation<? super Response<BaseResponse<OtherReportsModel.DailyReportsResponse>>> continuation);

    @GET("message/to/guard/list")
    Object getMessageList(@Query("page") String page,
                          Continuation<? super Response<BaseResponse<MessagesModel.MessageResponse>>> continuation);

    /**
     * page is a primitive and always sent as a query parameter. The filters go in the JSON body
     * alongside it.
     */
    @POST("visitor/merged/listing/sentinel/v2")
    Object getAllInsideVisitor(@Query("page") int page, @Body WithAndWithoutVehicleVisitorModel.SearchField searchField,
                               Continuation<? super Response<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>>> continuation);

    @GET("visitor/gate-passes")
    Object getRegularVisitorGatePasses(
            @Query("visitor_log_id") String visitor_log_id,
            @Query("page") String page,
            Continuation<? super Response<BaseResponse<RegularVisitorModel.Response>>> continuation);


    @GET("regular-visitor/check-out")
    Object regularVisitorCheckOut(@Query("visitor_log_id") Long visitor_log_id,
                                  @Query("notes") String notes,
                                  Continuation<? super Response<BaseResponse<RegularVisitorModel.Response>>> continuation);

    @GET("regular_visitor/verify")
    Object verifyRegularVisitor(@Query("visitor_code") String visitor_code,
                                @Query("regular_visitor_id") String regular_visitor_id,
                                Continuation<? super Response<BaseResponse<RegularVisitorModel.Response>>> continuation);


    @GET("regular-visitor/check-in")
    Object regularVisitorCheckIn(@Query("visitor_code") String visitor_code,
                                 @Query("entry_notes") String entry_notes,
                                 Continuation<? super Response<BaseResponse<RegularVisitorModel.Response>>> continuation);


    @GET("regular_visitor/list/sentinel")
    Object getAllRegularVisitor(
            @Query("phone_number") String phone_number,
            @Query("page") String page,
            Continuation<? super Response<BaseResponse<RegularVisitorModel.RegularVisitorResponse>>> continuation);

    @GET("regular_visitor/list/sentinel/v2")
    Object getRegularVisitorList(
            @Query("page") String page,
            @Query("phone_number") String phone_number,
            @Query("verification_code") String verification_code,
            Continuation<? super Response<BaseResponse<RegularVisitorModel.Response>>> continuation);


    @POST("visitor/log/existing")
    Object visitorEntryForExistingVisitor(@Body VisitorEntryModel.RequestForExistingVisitor visitorEntryRequest,
                                          Continuation<? super Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>> continuation);

    @POST("visitor/log/new")
    Object visitorEntryForNewVisitor(@Body VisitorEntryModel.RequestForNewVisitor visitorEntryRequest,
                                     Continuation<? super Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>> continuation);


    @GET("guest/list")
    Object guestList(@Query("page") String page,
                     @Query("search") String search,
                     @Query("unit_id") String unit_id,
                     Continuation<? super Response<BaseResponse<GuestListModel.Response>>> continuation);


    @POST("guest/entry")
    Object guestEntry(@Body GuestListModel.GuestEntryRequest guestEntryRequest,
                      Continuation<? super Response<BaseResponse<GuestListModel.Response>>> continuation);

    @POST("guest/verify/otp")
    Object guestOtpVerification(@Body GuestListModel.OtpVerificationRequest otpVerificationRequest,
                                Continuation<? super Response<BaseResponse<GuestListModel.GuestOtpVerificationResponse>>> continuation);


    @POST("get-knowlarity-number/sentinel")
    Object getKnowlarityNumber(@Body CallMaskingModel.Request request,
                               Continuation<? super Response<BaseResponse<CallMaskingModel.Response>>> continuation);


    @POST("visitor/add_regular/new/sentinel")
    Object addRegularVisitor(@Body AddRegularVisitorModel.AddRegularVisitorRequest addRegularVisitorRequest,
                             Continuation<? super Response<BaseResponse<AddRegularVisitorModel.AddRegularVisitorResponse>>> continuation);


    /**
     * Takes the same request model as visitorEntryForNewVisitor but posts to the delivery path.
     */
    @POST("visitor/log/new-delivery")
    Object deliveryVisitorEntryNewAdd(@Body VisitorEntryModel.RequestForNewVisitor requestForNewVisitor,
                                      Continuation<? super Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>> continuation);


    /**
     * Takes the same request model as visitorEntryForExistingVisitor but posts to the delivery
     * path.
     */
    @POST("visitor/log/existing-delivery")
    Object deliveryVisitorEntryExistingAdd(@Body VisitorEntryModel.RequestForExistingVisitor requestForExistingVisitor,
                                           Continuation<? super Response<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>>> continuation);


    @GET("service-provider-category/list/sentinel")
    Object getAllServiceCategory(Continuation<? super Response<BaseResponse<AddRegularVisitorModel.AllServiceProviderCategoryResponse>>> continuation);

    @GET("regular-visitor/unit-association/remove")
    Object removeUnit(@Query("unit_id") String unit_id,
                      @Query("regular_visitor_id") String regular_visitor_id,
                      Continuation<? super Response<BaseResponse<Object>>> continuation);

    @GET("visitor/unit-associations")
    Object getVisitorUnitAssociation(@Query("visitor_log_id") String visitor_log_id,
                                     Continuation<? super Response<BaseResponse<WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse>>> continuation);

    @POST("visitor/add_regular/existing/sentinel")
    Object addRegularExistingVisitor(@Body AddRegularVisitorModel.AddRegularVisitorExistingRequest addRegularVisitorExistingRequest,
                                     Continuation<? super Response<BaseResponse<AddRegularVisitorModel.AddRegularVisitorResponse>>> continuation);

    @POST("regular_visitor/edit/sentinel")
    Object regularVisitorEdit(@Body RegularVisitorEditModel regularVisitorEditModel,
                              Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * Same path as findVisitorByMobileNumber, with the AddRegularVisitorModel request and response
     * types.
     */
    @POST("visitor/find_by_moblile")
    Object findByMobile(@Body AddRegularVisitorModel.FindByMobileRequest findByMobileRequest,
                        Continuation<? super Response<BaseResponse<AddRegularVisitorModel.FindByMobileResponse>>> continuation);

    /**
     * The regular visitor id goes in the query, while the unit data goes in the JSON body.
     */
    @POST("regular-visitor/unit-association/add")
    Object addUnit(@Body UnitAssociationAdd unitAssociationAdd,
                   @Query("regular_visitor_id") String regular_visitor_id,
                   Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("visitor/edit")
    Object visitorInfoEdit(@Body VisitorInformationChange.InformationEditRequest InformationEditRequest,
                           Continuation<? super Response<BaseResponse<VisitorInformationChange.Response>>> continuation);


    /**
     * Same endpoint and parameters as resendOtp. Only the response model differs.
     */
    @GET("visitor/otp/resend")
    Object otpResend(@Query("phone_number") String phone_number,
                     @Query("token") String token,
                     Continuation<? super Response<BaseResponse<VisitorInformationChange.Response>>> continuation);

    /**
     * Same endpoint as otpResend, with the reply data left untyped.
     */
    @GET("visitor/otp/resend")
    Object resendOtp(@Query("phone_number") String phone_number,
                     @Query("token") String token,
                     Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * Shares "visitor/otp/verify" with verifyOtp but uses a different request model and an untyped
     * reply.
     */
    @POST("visitor/otp/verify")
    Object otpVerify(@Body AddRegularVisitorModel.OtpVerifyRequest otpVerifyRequest,
                     Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * Posts to "visitor/verify/otp", a different path from the "visitor/otp/verify" used by
     * otpVerify and verifyOtp.
     */
    @POST("visitor/verify/otp")
    Object otpSend(@Body VisitorInformationChange.OtpRequest otpVerificationRequest,
                   Continuation<? super Response<BaseResponse<VisitorInformationChange.Response>>> continuation);

    /**
     * Same path as otpVerify, with the reply read into VisitorInformationChange.Response.
     */
    @POST("visitor/otp/verify")
    Object verifyOtp(@Body VisitorInformationChange.OtpVerifyRequest otpVerificationRequest,
                     Continuation<? super Response<BaseResponse<VisitorInformationChange.Response>>> continuation);


    /**
     * block_id and unit_id are Integer here, while other methods use Long or String for ids. A
     * null id is omitted. Dates and flags are sent exactly as the caller formats them.
     */
    @GET("visitor/log/by-date/sentinel")
    Object visitorLogByDate(@Query("page") String page,
                            @Query("search") String search,
                            @Query("from_date") String from_date,
                            @Query("to_date") String to_date,
                            @Query("user_type") String user_type,
                            @Query("block_id") Integer block_id,
                            @Query("unit_id") Integer unit_id,
                            @Query("is_vehicle_log") String is_vehicle_log,
                            Continuation<? super Response<BaseResponse<VisitorLogModel.VisitorLogByDateResponse>>> continuation);

    @POST("sentinel/register_device")
    Object registerDevice(@Body DeviceRegistrationModel.RegistrationRequest request,
                          Continuation<? super Response<BaseResponse<Status>>> continuation);
}
