/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds an implementation of Api,
 * and each method maps to one POST endpoint whose path is resolved against the base URL of the
 * Retrofit instance that created it. The argument marked @Body is converted into the request body,
 * and the reply is converted back into the declared type. That type is either a class for the
 * endpoint or the same-package Response wrapper around a payload. Calling a method sends nothing
 * until the returned Call is run with execute or enqueue, and a Call runs at most once, so a retry
 * needs clone.
 */
package com.app.chiry.apiCalling;

import com.app.chiry.Request.AcceptDeclinePlanRequest;
import com.app.chiry.Request.AddBookmarkRequest;
import com.app.chiry.Request.AppointmentDetailRequest;
import com.app.chiry.Request.BlogTypeRequest;
import com.app.chiry.Request.BookAppointmentRequest;
import com.app.chiry.Request.BookServiceRequest;
import com.app.chiry.Request.CMSRequest;
import com.app.chiry.Request.ChangePasswordRequest;
import com.app.chiry.Request.CheckForgotCodeRequest;
import com.app.chiry.Request.CheckReferralCodeRequest;
import com.app.chiry.Request.CityRequest;
import com.app.chiry.Request.CouponRequest;
import com.app.chiry.Request.DeleteCardRequest;
import com.app.chiry.Request.DoctorListRequest;
import com.app.chiry.Request.DoctorRatingRequest;
import com.app.chiry.Request.DosageRequest;
import com.app.chiry.Request.FAQDetailRequest;
import com.app.chiry.Request.FaqListRequest;
import com.app.chiry.Request.FavDoctorListRequest;
import com.app.chiry.Request.GetBlogDetailRequest;
import com.app.chiry.Request.GetBlogListRequest;
import com.app.chiry.Request.GetBookedAppointmentRequest;
import com.app.chiry.Request.GetDashboard;
import com.app.chiry.Request.GetDocumentListRequest;
import com.app.chiry.Request.GetFamilyMedicalHistoryResponse;
import com.app.chiry.Request.GetGoalRequest;
import com.app.chiry.Request.GetTicketRequest;
import com.app.chiry.Request.GoogleCalenderRequest;
import com.app.chiry.Request.IdParseRequest;
import com.app.chiry.Request.LangTypeTokenRequest;
import com.app.chiry.Request.LanguageListRequest;
import com.app.chiry.Request.LoginRequest;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.NotificationListRequest;
import com.app.chiry.Request.PastMedicationRequest;
import com.app.chiry.Request.PlanDetailRequest;
import com.app.chiry.Request.ProfessionalListRequest;
import com.app.chiry.Request.QuickAppointmentRequest;
import com.app.chiry.Request.QuickAppointmentResponse;
import com.app.chiry.Request.RemoveDocRequest;
import com.app.chiry.Request.RemoveHistoryRequest;
import com.app.chiry.Request.RescheduleAppointmentRequest;
import com.app.chiry.Request.ResendVerificationRequest;
import com.app.chiry.Request.ResetPasswordRequest;
import com.app.chiry.Request.SaveAllergiesRequest;
import com.app.chiry.Request.SaveCardRequest;
import com.app.chiry.Request.SaveFamilyIllnessRequest;
import com.app.chiry.Request.SaveHealthIssuesRequest;
import com.app.chiry.Request.SaveInjuriesRequest;
import com.app.chiry.Request.SaveMedicalHistoryPersonalRequest;
import com.app.chiry.Request.SaveMedicationSocialRequest;
import com.app.chiry.Request.SaveSubjectiveRequest;
import com.app.chiry.Request.SaveSurgeriesRequest;
import com.app.chiry.Request.SaveUserProfileRequest;
import com.app.chiry.Request.SetAppointmentPaymentRequest;
import com.app.chiry.Request.SetDefaultCardRequest;
import com.app.chiry.Request.SetFeedbackRequest;
import com.app.chiry.Request.SetTickeRequest;
import com.app.chiry.Request.SignUpRequest;
import com.app.chiry.Request.SocialRequest;
import com.app.chiry.Request.StateRequest;
import com.app.chiry.Request.TransactionRequest;
import com.app.chiry.Request.UploadDocumentRequest;
import com.app.chiry.Request.UserDocumentRequest;
import com.app.chiry.Request.UserPlanAppointmentRequest;
import com.app.chiry.Request.VerifyCouponsRequest;
import com.app.chiry.Request.VerifyRequest;
import com.app.chiry.Response.ActiveTicketResponse;
import com.app.chiry.Response.AllergiesListResponse;
import com.app.chiry.Response.AppointmentDetailsResponse;
import com.app.chiry.Response.BlogListResponse;
import com.app.chiry.Response.BlogTypeResponse;
import com.app.chiry.Response.BookAppointmentResponse;
import com.app.chiry.Response.BookServiceResponse;
import com.app.chiry.Response.CMSResponse;
import com.app.chiry.Response.CountryModel;
import com.app.chiry.Response.CouponListResponse;
import com.app.chiry.Response.DashBoardResponse;
import com.app.chiry.Response.DoctorDetailRequest;
import com.app.chiry.Response.DoctorDetailsResponse;
import com.app.chiry.Response.DoctorListResponse;
import com.app.chiry.Response.DoctorServiceAvailabilityRequest;
import com.app.chiry.Response.DosageListResponse;
import com.app.chiry.Response.FAQDetailResponse;
import com.app.chiry.Response.FAQResponse;
import com.app.chiry.Response.FeedbackResponse;
import com.app.chiry.Response.FrequencyListResponse;
import com.app.chiry.Response.GetBlogDetailsResponse;
import com.app.chiry.Response.GetBookedAppointmentResponse;
import com.app.chiry.Response.GetDoctorAvailabilityResponse;
import com.app.chiry.Response.GetDocumentListResponse;
import com.app.chiry.Response.GetGoalResponse;
import com.app.chiry.Response.GetIllnessListResponse;
import com.app.chiry.Response.GetMedicalHistorySocialResponse;
import com.app.chiry.Response.GetTicketListResponse;
import com.app.chiry.Response.GetUserCardResponse;
import com.app.chiry.Response.GoogleCalenderResponse;
import com.app.chiry.Response.HealthIssueListResponse;
import com.app.chiry.Response.InjuriesListResponse;
import com.app.chiry.Response.LanguageListResponse;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Response.MedicationListResponse;
import com.app.chiry.Response.NotificationListResponse;
import com.app.chiry.Response.PlanDetailResponse;
import com.app.chiry.Response.PlanListResponse;
import com.app.chiry.Response.ProfessionalListResponse;
import com.app.chiry.Response.SearchHistoryResponse;
import com.app.chiry.Response.ServiceDoctorDetailRequest;
import com.app.chiry.Response.ServiceDoctorDetailResponse;
import com.app.chiry.Response.SurgeriesListResponse;
import com.app.chiry.Response.TransactionResponse;
import com.app.chiry.Response.UnreadNotificationResponse;
import com.app.chiry.Response.UserDocumentListResponse;
import com.app.chiry.Response.VerifyCouponResponse;
import com.google.gson.JsonElement;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    /**
     * Sends a multipart body with two parts. The first is a text part named langType, filled from
     * the title parameter whatever that parameter is called. The second is the file part, whose
     * field name and file name come from however the caller built the MultipartBody.Part. The
     * reply is typed as Object, so the converter hands back an untyped value that the caller has
     * to inspect itself.
     */
    @POST("common/mediaUpload")
    @Multipart
    Call<Object> mediaUpload(@Part("langType") RequestBody title,
                             @Part MultipartBody.Part image);

    /**
     * login, verify, socialLogin, saveUserProfile, getUserInfo and getGoogleCalendarDisconnect all
     * reply with Response<LoginResponse>, so the user payload after each of them has one shape and
     * can be parsed the same way.
     */
    @POST("auth/login")
    Call<Response<LoginResponse>> login(@Body LoginRequest loginRequest);

    /**
     * Response<JsonElement> keeps the payload as a raw JSON tree. A caller that needs a field must
     * look it up by name, and a missing or renamed field only shows up at run time.
     */
    @POST("auth/checkForgotCode")
    Call<Response<JsonElement>> checkForgotCode(@Body CheckForgotCodeRequest checkForgotCodeRequest);

    @POST("auth/changePassword")
    Call<Response<JsonElement>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * forgotPassword takes the same ResendVerificationRequest body as resendVerification, so both
     * endpoints receive the same JSON fields.
     */
    @POST("auth/forgotPassword")
    Call<Response<JsonElement>> forgotPassword(@Body ResendVerificationRequest resendVerificationRequest);

    @POST("auth/resetPassword")
    Call<Response<JsonElement>> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @POST("auth/signup")
    Call<Response<JsonElement>> signUp(@Body SignUpRequest signUpRequest);

    @POST("auth/verify")
    Call<Response<LoginResponse>> verify(@Body VerifyRequest verifyRequest);

    @POST("auth/resendVerification")
    Call<Response<JsonElement>> resendVerification(@Body ResendVerificationRequest resendVerificationRequest);

    /**
     * LogoutRequest is also the body of many other calls in this interface. These include the
     * medical-history reads, getMyAppFeedback, getUserInfo, clearUserSearchHistory,
     * getUnreadNotificationsCount and getActiveTicket. Adding or renaming a field in it changes
     * what all of those endpoints receive.
     */
    @POST("auth/logout")
    Call<Response<JsonElement>> logout(@Body LogoutRequest logoutRequest);

    @POST("auth/socialLogin")
    Call<Response<LoginResponse>> socialLogin(@Body SocialRequest socialRequest);

    /**
     * The common lookup lists take LanguageListRequest and return their own list class directly,
     * not wrapped in Response. Any status or message fields must therefore be read from each list
     * class separately.
     */
    @POST("common/getSurgeriesList")
    Call<SurgeriesListResponse> getSurgeriesList(@Body LanguageListRequest languageListRequest);

    @POST("common/getInjuriesList")
    Call<InjuriesListResponse> getInjuriesList(@Body LanguageListRequest languageListRequest);

    @POST("common/getAllergiesTypeList")
    Call<AllergiesListResponse> getAllergiesTypeList(@Body LanguageListRequest languageListRequest);

    @POST("common/getHealthIssuesList")
    Call<HealthIssueListResponse> getHealthIssuesList(@Body LanguageListRequest languageListRequest);

    /**
     * The three medical-history reads use the users/ prefix and the LogoutRequest body, while the
     * lists of choices they refer to come from the common/ lookups.
     */
    @POST("users/getMedicalHistoryPersonal")
    Call<MedicalHistoryPersonalResponse> getMedicalHistoryPersonal(@Body LogoutRequest logoutRequest);

    @POST("users/getMedicalHistorySocial")
    Call<GetMedicalHistorySocialResponse> getMedicalHistorySocial(@Body LogoutRequest logoutRequest);

    @POST("users/getMedicalHistoryFamilyIllness")
    Call<GetFamilyMedicalHistoryResponse> getMedicalHistoryFamilyIllness(@Body LogoutRequest logoutRequest);

    @POST("common/getIllnessList")
    Call<GetIllnessListResponse> getIllnessList(@Body LanguageListRequest languageListRequest);

    /**
     * Six overloads post to the same users/saveMedicalHistoryPersonal path, each with a different
     * request class. Java chooses the overload from the static type of the argument, so each class
     * sends its own JSON shape to one endpoint. A call with a bare null argument matches all six
     * overloads and does not compile.
     */
    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body SaveMedicalHistoryPersonalRequest saveMedicalHistoryPersonalRequest);

    /**
     * Past medications use the same personal-history path as the other overloads, with
     * PastMedicationRequest deciding the JSON shape.
     */
    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body PastMedicationRequest pastMedicationRequest);

    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body SaveSurgeriesRequest saveSurgeriesRequest);

    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body SaveInjuriesRequest saveInjuriesRequest);

    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body SaveAllergiesRequest saveAllergiesRequest);

    @POST("users/saveMedicalHistoryPersonal")
    Call<Response<JsonElement>> saveMedicalHistoryPersonal(@Body SaveHealthIssuesRequest saveHealthIssuesRequest);

    /**
     * Social history and family illness each post to their own path, unlike the personal-history
     * sections that share one.
     */
    @POST("users/saveMedicalHistorySocial")
    Call<Response<JsonElement>> saveMedicalHistorySocial(@Body SaveMedicationSocialRequest saveMedicationSocialRequest);

    @POST("users/saveMedicalHistoryFamilyIllness")
    Call<Response<JsonElement>> saveMedicalHistoryFamilyIllness(@Body SaveFamilyIllnessRequest saveFamilyIllnessRequest);

    @POST("common/getMedicationsList")
    Call<MedicationListResponse> getMedicationsList(@Body LanguageListRequest languageListRequest);

    /**
     * Frequency and dosage lists both take DosageRequest, whatever the parameter is called, unlike
     * the other lookups, which take LanguageListRequest.
     */
    @POST("common/getFrequencyList")
    Call<FrequencyListResponse> getFrequencyList(@Body DosageRequest languageListRequest);

    @POST("common/getDosageList")
    Call<DosageListResponse> getDosageList(@Body DosageRequest languageListRequest);

    /**
     * Professions are the one lookup here with its own ProfessionalListRequest body.
     */
    @POST("common/getProfessionList")
    Call<ProfessionalListResponse> getProfessionList(@Body ProfessionalListRequest professionalListRequest);

    /**
     * getCMS wraps its payload in Response, while most lookups above return their class unwrapped,
     * so the two kinds are read differently.
     */
    @POST("common/getCMS")
    Call<Response<CMSResponse>> getCMS(@Body CMSRequest cmsRequest);


    /**
     * Saving the profile replies with the same Response<LoginResponse> as login, so the reply
     * carries the stored user data.
     */
    @POST("users/saveUserProfile")
    Call<Response<LoginResponse>> saveUserProfile(@Body SaveUserProfileRequest savePatientProfileRequest);

    @POST("common/setAppFeedback")
    Call<Response<JsonElement>> setAppFeedback(@Body SetFeedbackRequest setFeedbackRequest);

    /**
     * Feedback is written by setAppFeedback with SetFeedbackRequest and read back by
     * getMyAppFeedback as Response<FeedbackResponse>.
     */
    @POST("common/getMyAppFeedback")
    Call<Response<FeedbackResponse>> getMyAppFeedback(@Body LogoutRequest logoutRequest);


    /**
     * LangTypeTokenRequest is shared with getGoogleCalendarDisconnect, so both calls send the same
     * fields.
     */
    @POST("users/getUserCardList")
    Call<GetUserCardResponse> getUserCardList(@Body LangTypeTokenRequest getUserCardRequest);

    @POST("users/setCardDefault")
    Call<Response<JsonElement>> setCardDefault(@Body SetDefaultCardRequest setDefaultCardRequest);

    /**
     * The dashboard is under the patient/ prefix and returns DashBoardResponse unwrapped, while
     * getUserInfo under users/ returns the wrapped LoginResponse.
     */
    @POST("patient/getUserDashboard")
    Call<DashBoardResponse> getUserDashboard(@Body GetDashboard getDashboard);

    @POST("users/getUserInfo")
    Call<Response<LoginResponse>> getUserInfo(@Body LogoutRequest getDashboard);


    @POST("common/getLanguagesList")
    Call<LanguageListResponse> getLanguagesList(@Body LanguageListRequest languageListRequest);

    /**
     * getStateList and getCityList send different bodies but both reply with CountryModel, so both
     * JSON replies must fit one class.
     */
    @POST("common/getStateList")
    Call<CountryModel> getStateList(@Body StateRequest stateRequest);

    @POST("common/getCityList")
    Call<CountryModel> getCityList(@Body CityRequest cityRequest);

    @POST("common/checkReferralCode")
    Call<Response<JsonElement>> checkReferralCode(@Body CheckReferralCodeRequest checkReferralCodeRequest);

    /**
     * Doctor details come from two endpoints. getServiceDoctorDetail returns
     * ServiceDoctorDetailResponse, while getDoctorDetail returns DoctorDetailsResponse.
     */
    @POST("patient/getServiceDoctorDetail")
    Call<ServiceDoctorDetailResponse> getServiceDoctorDetail(@Body ServiceDoctorDetailRequest serviceDoctorDetailRequest);


    /**
     * The services/ booking call and patient/bookAppointmentNew use separate request and response
     * classes, so a change to one flow does not reach the other.
     */
    @POST("services/bookServiceAppointment")
    Call<BookServiceResponse> bookServiceAppointment(@Body BookServiceRequest bookServiceRequest);

    @POST("patient/getQuickAppointment")
    Call<QuickAppointmentResponse> getQuickAppointment(@Body QuickAppointmentRequest quickAppointmentRequest);

    /**
     * Availability has two sources, services/getDoctorServiceAvailability and
     * patient/getDoctorAvailabilityNew. Both are parsed into GetDoctorAvailabilityResponse, so
     * each endpoint's JSON must fit that one class.
     */
    @POST("services/getDoctorServiceAvailability")
    Call<GetDoctorAvailabilityResponse> getDoctorServiceAvailability(@Body DoctorServiceAvailabilityRequest doctorServiceAvailabilityRequest);

    @POST("patient/saveDoctorRating")
    Call<Response<JsonElement>> saveDoctorRating(@Body DoctorRatingRequest doctorRatingRequest);

    /**
     * DoctorDetailRequest is the body of getDoctorDetail, getDoctorAvailabilityNew and
     * addRemoveDoctorInFavorite, so its fields serve all three.
     */
    @POST("patient/getDoctorDetail")
    Call<DoctorDetailsResponse> getDoctorDetail(@Body DoctorDetailRequest doctorDetailRequest);

    @POST("patient/getDoctorAvailabilityNew")
    Call<GetDoctorAvailabilityResponse> getDoctorAvailabilityNew(@Body DoctorDetailRequest doctorDetailRequest);

    /**
     * The coupon list is read with CouponRequest. A chosen code is checked separately through
     * verifyDiscountCoupon.
     */
    @POST("patient/getDiscountCouponList")
    Call<CouponListResponse> getDiscountCouponList(@Body CouponRequest couponRequest);

    @POST("patient/bookAppointmentNew")
    Call<BookAppointmentResponse> bookAppointmentNew(@Body BookAppointmentRequest bookAppointmentNewRequest);

    /**
     * getFavoriteDoctors shares FavDoctorListRequest with getUserSearchHistory. Its reply is the
     * same DoctorListResponse that getDoctors returns.
     */
    @POST("patient/getFavoriteDoctors")
    Call<DoctorListResponse> getFavoriteDoctors(@Body FavDoctorListRequest favDoctorListRequest);

    @POST("patient/getUserSearchHistory")
    Call<SearchHistoryResponse> getUserSearchHistory(@Body FavDoctorListRequest favDoctorListRequest);

    /**
     * Removing one history entry takes RemoveHistoryRequest, while clearUserSearchHistory sends
     * only LogoutRequest.
     */
    @POST("patient/removeUserSearchHistory")
    Call<Response<JsonElement>> removeUserSearchHistory(@Body RemoveHistoryRequest removeHistoryRequest);

    @POST("patient/clearUserSearchHistory")
    Call<Response<JsonElement>> clearUserSearchHistory(@Body LogoutRequest logoutRequest);

    @POST("patient/getDoctors")
    Call<DoctorListResponse> getDoctors(@Body DoctorListRequest doctorListRequest);

    /**
     * patient/getUserDocumentList returns UserDocumentListResponse, a different class and path
     * from patient/getDocumentList further down.
     */
    @POST("patient/getUserDocumentList")
    Call<UserDocumentListResponse> getUserDocumentList(@Body UserDocumentRequest userDocumentRequest);

    /**
     * The notification list has its own request class, while the unread count takes only
     * LogoutRequest.
     */
    @POST("common/getnotificationlist")
    Call<NotificationListResponse> getnotificationlist(@Body NotificationListRequest userDocumentRequest);

    @POST("common/getUnreadNotificationsCount")
    Call<UnreadNotificationResponse> getUnreadNotificationsCount(@Body LogoutRequest logoutRequest);

    @POST("patient/getUserTransaction")
    Call<TransactionResponse> getUserTransaction(@Body TransactionRequest transactionRequest);

    /**
     * The booked list takes GetBookedAppointmentRequest. The detail and cancel calls both send
     * AppointmentDetailRequest, so the same body can serve both.
     */
    @POST("patient/getUserBookedAppointment")
    Call<GetBookedAppointmentResponse> getUserBookedAppointment(@Body GetBookedAppointmentRequest getBookedAppointmentRequest);

    @POST("patient/getUserBookedAppointmentDetail")
    Call<AppointmentDetailsResponse> getUserBookedAppointmentDetail(@Body AppointmentDetailRequest appointmentDetailRequest);

    @POST("patient/cancelUserAppointment")
    Call<Response<JsonElement>> cancelUserAppointment(@Body AppointmentDetailRequest appointmentDetailRequest);

    /**
     * Rescheduling replies with Response<JsonElement>, so any new appointment data must be read
     * from the raw JSON tree by field name.
     */
    @POST("patient/rescheduleUserAppointmentNew")
    Call<Response<JsonElement>> rescheduleUserAppointmentNew(@Body RescheduleAppointmentRequest rescheduleAppointmentRequest);

    @POST("patient/addRemoveDoctorInFavorite")
    Call<Response<JsonElement>> addRemoveDoctorInFavorite(@Body DoctorDetailRequest doctorDetailRequest);

    /**
     * Card changes (save, remove, set default) each reply with Response<JsonElement>. The current
     * list is fetched again through getUserCardList.
     */
    @POST("users/saveUserCard")
    Call<Response<JsonElement>> saveUserCard(@Body SaveCardRequest saveCardRequest);

    @POST("users/removeUserCard")
    Call<Response<JsonElement>> removeUserCard(@Body DeleteCardRequest deleteCardRequest);

    /**
     * setAppointmentPayment and saveAppointmentSubjective each send their own class for one
     * appointment and get back only the raw JSON wrapper.
     */
    @POST("patient/setAppointmentPayment")
    Call<Response<JsonElement>> setAppointmentPayment(@Body SetAppointmentPaymentRequest setAppointmentPaymentRequest);

    @POST("patient/saveAppointmentSubjective")
    Call<Response<JsonElement>> saveAppointmentSubjective(@Body SaveSubjectiveRequest saveSubjectiveRequest);

    /**
     * The calendar auth URL comes back as GoogleCalenderResponse, unwrapped, while the disconnect
     * call returns the wrapped LoginResponse.
     */
    @POST("auth/getGoogleCalendarAuthUrl")
    Call<GoogleCalenderResponse> getGoogleCalendarAuthUrl(@Body GoogleCalenderRequest googleCalenderRequest);

    @POST("auth/getGoogleCalendarDisconnect")
    Call<Response<LoginResponse>> getGoogleCalendarDisconnect(@Body LangTypeTokenRequest googleCalenderRequest);

    /**
     * Tickets are created with SetTickeRequest, and the current one is read through
     * getActiveTicket with LogoutRequest. reopenTicket sends IdParseRequest, and the list is read
     * through getTicket.
     */
    @POST("common/setTicket")
    Call<Response<JsonElement>> setTicket(@Body SetTickeRequest setTickeRequest);

    @POST("common/getActiveTicket")
    Call<ActiveTicketResponse> getActiveTicket(@Body LogoutRequest logoutRequest);

    @POST("common/reopenTicket")
    Call<Response<JsonElement>> reopenTicket(@Body IdParseRequest idParseRequest);

    @POST("common/getTicket")
    Call<GetTicketListResponse> getTicket(@Body GetTicketRequest getTicketRequest);

    /**
     * getBookmarkResource and getResource share both GetBlogListRequest and BlogListResponse, so
     * one parser handles both lists.
     */
    @POST("resources/getBookmarkResource")
    Call<BlogListResponse> getBookmarkResource(@Body GetBlogListRequest getBlogListRequest);

    @POST("resources/getResource")
    Call<BlogListResponse> getResource(@Body GetBlogListRequest getBlogListRequest);

    /**
     * Detail and category calls use their own request classes under the same resources/ prefix.
     */
    @POST("resources/getResourceDetail")
    Call<GetBlogDetailsResponse> getResourceDetail(@Body GetBlogDetailRequest getBlogDetailsRequest);

    @POST("resources/getResourceCategory")
    Call<BlogTypeResponse> getResourceCategory(@Body BlogTypeRequest blogTypeRequest);

    /**
     * The goal list is under common/ with its own GetGoalRequest and GetGoalResponse.
     */
    @POST("common/getGoalList")
    Call<GetGoalResponse> getGoalList(@Body GetGoalRequest getGoalRequest);

    /**
     * A bookmark change replies with raw JSON, so any list on screen must be refreshed through the
     * read calls above.
     */
    @POST("resources/addRemoveResourceBookmark")
    Call<Response<JsonElement>> addRemoveResourceBookmark(@Body AddBookmarkRequest addBookmarkRequest);

    /**
     * patient/getDocumentList, uploadAppointmentDocument and removeDocument send JSON bodies, not
     * multipart; file bytes go through mediaUpload.
     */
    @POST("patient/getDocumentList")
    Call<GetDocumentListResponse> getDocumentList(@Body GetDocumentListRequest getDocumentListRequest);

    @POST("patient/uploadAppointmentDocument")
    Call<Response<JsonElement>> uploadAppointmentDocument(@Body UploadDocumentRequest saveSubjectiveRequest);

    @POST("patient/removeDocument")
    Call<Response<JsonElement>> removeDocument(@Body RemoveDocRequest removeDocRequest);

    /**
     * faq returns FAQResponse unwrapped, while faqDetails wraps FAQDetailResponse in Response, so
     * the two are parsed differently.
     */
    @POST("common/faq")
    Call<FAQResponse> faq(@Body FaqListRequest faqRequest);

    @POST("common/faqDetails")
    Call<Response<FAQDetailResponse>> faqDetails(@Body FAQDetailRequest faqDetailRequest);

    /**
     * The plan list, requestPlanAccept and planDetail all use the plan/ prefix, and each has its
     * own request class.
     */
    @POST("plan/getDoctorPlansAppointmentList")
    Call<PlanListResponse> getDoctorPlansAppointmentList(@Body UserPlanAppointmentRequest userPlanAppointmentRequest);

    @POST("plan/requestPlanAccept")
    Call<Response<JsonElement>> requestPlanAccept(@Body AcceptDeclinePlanRequest acceptDeclinePlanRequest);

    @POST("plan/planDetail")
    Call<PlanDetailResponse> planDetail(@Body PlanDetailRequest planDetailRequest);

    /**
     * Coupon verification returns VerifyCouponResponse directly, not the Response wrapper.
     */
    @POST("patient/verifyDiscountCoupon")
    Call<VerifyCouponResponse> verifyDiscountCoupon(@Body VerifyCouponsRequest verifyCouponsRequest);

}
