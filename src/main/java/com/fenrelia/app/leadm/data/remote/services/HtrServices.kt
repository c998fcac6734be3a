/*
 * Declares every backend call as a Retrofit suspend function, grouped by area. The calls up to
 * workbellVerifyOtp and the work-order calls return app.network.ApiResponse, while the rest return
 * retrofit2.Response, where callers must check isSuccessful and read body(), which is null on an
 * error status. Most paths are scoped by a company id, and replies come as the DTO envelopes that
 * the dtoMapper classes unwrap. Sign-in runs in order: request an OTP, then verify it to receive
 * an AuthTokenDTO. A @Query argument that is null is left out of the URL.
 */
package com.fenrelia.app.leadm.data.remote.services

import app.network.ApiResponse
import com.fenrelia.app.leadm.data.remote.model.dto.AgreementsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProOnboardDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.*

/** The app's backend API (Retrofit). Paths are answered by the stand-in server in stubs/server. */
interface HtrServices {
    // --- auth, companies, users ---
    @POST("auth/signup/otp")
    suspend fun signupOtp(@Body request: OtpRegistrationRequest): ApiResponse<AuthUserDTO>

    // Posts the account details; the reply is an AuthUserDTO, not a token.
    @POST("auth/signup")
    suspend fun signup(@Body request: SignupFormRequest): ApiResponse<AuthUserDTO>

    // Checks the signup OTP; the AuthTokenDTO reply is the input of
    // AuthTokenDTOMapperAfterVerification.
    @POST("auth/signup/verify")
    suspend fun verifySignupOtp(@Body request: OtpVerificationRequest): ApiResponse<AuthTokenDTO>

    // Starts sign-in by requesting an OTP for a phone number.
    @POST("auth/signin/otp")
    suspend fun signinOtp(@Body request: OtpRegistrationRequest): ApiResponse<AuthUserDTO>

    // Checks the sign-in OTP; the AuthTokenDTO reply is the input of AuthTokenDTOMapper.
    @POST("auth/signin/verify")
    suspend fun verifySigninOtp(@Body request: OtpVerificationRequest): ApiResponse<AuthTokenDTO>

    // @Url takes a full address, so an absolute URL replaces the API base URL for this call.
    @GET
    suspend fun getLocationAutoSuggestion(@Url url: String): ApiResponse<HereLocationDTO>

    // Ten optional document parts; Retrofit skips a null part, but if all ten are null the
    // multipart body has no parts, which OkHttp rejects before sending.
    @Multipart
    @POST("onboarding/{id}/documents")
    suspend fun uploadCompanyDocuments(
        @Path("id") companyId: Long,
        @Part adhaarFront: MultipartBody.Part?, @Part adharBack: MultipartBody.Part?, @Part pan: MultipartBody.Part?,
        @Part license: MultipartBody.Part?, @Part gst: MultipartBody.Part?, @Part registration: MultipartBody.Part?,
        @Part voterId: MultipartBody.Part?, @Part passport: MultipartBody.Part?, @Part photo: MultipartBody.Part?,
        @Part invoice: MultipartBody.Part?
    ): ApiResponse<AuthTokenDTO>

    // Adds services to the onboarding record of the given company id; replies with ProOnboardDTO.
    @POST("onboarding/{id}/services")
    suspend fun addCompanyServices(@Path("id") companyId: Long, @Body request: CompanyServiceRequest): ApiResponse<ProOnboardDTO>

    // Updates the user at users/me; UserDTOMapper turns the reply into an AuthToken, or null
    // without data.
    @PUT("users/me")
    suspend fun updateUser(@Body form: UserForm): ApiResponse<UserDTO>

    // Reads the app version as the text of a StringDTO.
    @GET("app/version")
    suspend fun fetchAppVersion(): ApiResponse<StringDTO>

    // Posts a HubSpotSignupFormRequest; the answer is plain text in a StringDTO.
    @POST("hubspot/signup")
    suspend fun hubSpotSignup(@Body request: HubSpotSignupFormRequest): ApiResponse<StringDTO>

    // Registers an AppTokenForm with the server; the reply carries only text.
    @POST("app-tokens")
    suspend fun registerAppToken(@Body form: AppTokenForm): ApiResponse<StringDTO>

    // Asks for a CRM OTP; ExternalAuthUserDTOMapper maps the text reply.
    @POST("workbell/otp")
    suspend fun workbellOtp(@Body request: OtpRegistrationRequest): ApiResponse<StringDTO>

    // Verifies the CRM OTP; a null companyId drops the query, and ExternalAuthTokenDTOMapper turns
    // the reply into a Crm.
    @POST("workbell/verify")
    suspend fun workbellVerifyOtp(@Body request: OtpVerificationRequest, @Query("companyId") companyId: Long?): ApiResponse<ExternalAuthTokenDTO>

    // From here to the work-order group, calls return retrofit2.Response; this one posts an
    // ExternalProjectForm, which carries the Crm credentials.
    @POST("companies/{id}/external-projects")
    suspend fun createExternalProject(@Path("id") companyId: Long, @Body form: ExternalProjectForm): Response<StringDTO>

    // Lists companies; CompaniesDTOMapper puts them in CompanyResponse.companies.
    @GET("companies")
    suspend fun getAllCompany(): Response<CompaniesDTO>

    // Reads one company by id, mapped by CompanyDTOMapper.
    @GET("companies/{id}")
    suspend fun getCompany(@Path("id") companyId: Long): Response<CompanyDTO>

    // Finds the company of a user id; same CompanyDTO reply as getCompany.
    @GET("users/{id}/company")
    suspend fun getCompanyByUserId(@Path("id") userId: Long): Response<CompanyDTO>

    // Reviews of the company, mapped into CompanyResponse.reviews.
    @GET("companies/{id}/reviews")
    suspend fun getCompanyReviews(@Path("id") companyId: Long): Response<ReviewsDTO>

    // Services of the company; ServiceDTOMapper yields an empty list when data is null.
    @GET("companies/{id}/services")
    suspend fun getServices(@Path("id") companyId: Long): Response<ServiceDTO>

    // Users linked to the company, as CompanyUserLinksDTO.
    @GET("companies/{id}/users")
    suspend fun getCompanyUsers(@Path("id") companyId: Long): Response<CompanyUserLinksDTO>

    // Payment configuration keys; not scoped by company.
    @GET("payment-config")
    suspend fun getPaymentConfigKeyDetails(): Response<PaymentConfigDTO>

    // Pro config of the company, unwrapped by ProConfigDTOMapper.
    @GET("companies/{id}/pro-config")
    suspend fun getProConfigByProId(@Path("id") companyId: Long): Response<ProConfigDTO>

    // Statistics of the company as a StatisticsDTO.
    @GET("companies/{id}/statistics")
    suspend fun getStatistics(@Path("id") companyId: Long): Response<StatisticsDTO>

    // Agreements the company has not signed; each can then go to signAgreement.
    @GET("companies/{id}/agreements/unsigned")
    suspend fun getUnsignedAgreements(@Path("id") companyId: Long): Response<AgreementsDTO>

    // emailId travels as a query value, which Retrofit URL-encodes.
    @POST("companies/{id}/email-verification")
    suspend fun sendEmailVerificationLink(@Path("id") companyId: Long, @Query("emailId") emailId: String): Response<StringDTO>

    // Signs one agreement; both ids go in the path.
    @POST("companies/{id}/agreements/{agreementId}/sign")
    suspend fun signAgreement(@Path("id") companyId: Long, @Path("agreementId") agreementId: Long): Response<StringDTO>

    // Sends a CompanyRequest for the company id; replies with the company envelope.
    @PUT("companies/{id}")
    suspend fun updateCompany(@Path("id") companyId: Long, @Body request: CompanyRequest): Response<CompanyDTO>

    // Uploads one logo file part, which is required here.
    @Multipart
    @POST("companies/{id}/logo")
    suspend fun uploadCompanyLogo(@Path("id") companyId: Long, @Part file: MultipartBody.Part): Response<CompanyDTO>

    // --- home, dashboard, leads, projects ---
    @GET("projects/{jobId}")
    suspend fun getProject(@Path("jobId") jobId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO>

    // Projects of the company filtered by status; ProjectListDTOMapper turns a null list into an
    // empty one.
    @GET("companies/{companyId}/projects")
    suspend fun getProjects(@Path("companyId") companyId: Long, @Query("status") status: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO>

    // Appointments reuse the project list envelope, filtered by type.
    @GET("companies/{companyId}/appointments")
    suspend fun getAppointments(@Path("companyId") companyId: Long, @Query("type") type: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO>

    // Logs an action on a project; action is a query value, no body.
    @POST("projects/{projectId}/actions")
    suspend fun logProjectActions(@Path("projectId") projectId: Long, @Query("action") action: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Sets project status by query value; the reply is text.
    @PUT("projects/{projectId}/status")
    suspend fun updateProjectStatus(@Path("projectId") projectId: Long, @Query("status") status: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // amount is sent via toString, so 1500.0 goes out as amount=1500.0.
    @PUT("projects/{projectId}/quote")
    suspend fun updateQuote(@Path("projectId") projectId: Long, @Query("unit") unit: String, @Query("amount") amount: Double): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // scheduleDate is sent as text, so the caller formats the date before the call.
    @PUT("projects/{projectId}/schedule")
    suspend fun updateScheduleDate(@Path("projectId") projectId: Long, @Query("connectionType") connectionType: String, @Query("scheduleDate") scheduleDate: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Reports a project with a CompanyJobReportRequest body.
    @POST("projects/{projectId}/report")
    suspend fun reportProject(@Path("projectId") projectId: Long, @Body request: com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Posts a review request for the project; no body.
    @POST("projects/{projectId}/review-request")
    suspend fun sendReviewRequest(@Path("projectId") projectId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Requests a payment for the project; amount is a query value, not a body.
    @POST("projects/{projectId}/payment-request")
    suspend fun requestPayment(@Path("projectId") projectId: Long, @Query("amount") amount: Double): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // The path takes company and service ids; an empty files list leaves no parts, which OkHttp
    // rejects.
    @Multipart
    @POST("companies/{companyId}/services/{serviceId}/images")
    suspend fun uploadProjectImages(@Path("companyId") companyId: Long, @Path("serviceId") serviceId: Long, @Part files: List<okhttp3.MultipartBody.Part>): Response<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Reads one user request; UserRequestDTOMapper copies its data.
    @GET("user-requests/{id}")
    suspend fun getUserRequest(@Path("id") id: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO>

    // Confirms a user request for the company and answers with a ProjectDTO.
    @POST("companies/{companyId}/user-requests/{userRequestId}/confirm")
    suspend fun confirmEnquiry(@Path("companyId") companyId: Long, @Path("userRequestId") userRequestId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO>

    // --- estimates, invoices, line items ---
    @GET("estimates/{id}")
    suspend fun getEstimate(@Path("id") id: Long): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Estimate calls send and return the bare Estimate, with no data envelope.
    @POST("estimates")
    suspend fun createEstimate(@Body estimate: com.fenrelia.app.leadm.data.remote.model.Estimate): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Replaces the estimate with the given id by the body.
    @PUT("estimates/{id}")
    suspend fun updateEstimate(@Path("id") id: Long, @Body estimate: com.fenrelia.app.leadm.data.remote.model.Estimate): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Deletes the estimate; the reply is still typed as an Estimate.
    @DELETE("estimates/{id}")
    suspend fun deleteEstimate(@Path("id") id: Long): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Triggers the send action of the saved estimate; no body.
    @POST("estimates/{id}/send")
    suspend fun sendEstimate(@Path("id") id: Long): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Sets the estimate status as a query value.
    @PUT("estimates/{id}/status")
    suspend fun updateEstimateStatus(@Path("id") id: Long, @Query("status") status: String): Response<com.fenrelia.app.leadm.data.remote.model.Estimate>

    // Line items of a service as a bare list, with no envelope.
    @GET("line-items")
    suspend fun getServiceLineItemsByServiceId(@Query("serviceId") serviceId: Long): Response<List<com.fenrelia.app.leadm.data.remote.model.ServiceLineItem>>

    // Typed as Any, so the invoice reply reaches the caller untyped.
    @POST("invoices")
    suspend fun createInvoice(@Body invoiceForm: com.fenrelia.app.leadm.data.remote.requests.InvoiceForm): Response<Any>

    // --- work orders, schedules ---
    @GET("workorders/{workOrderId}")
    suspend fun getWorkOrder(@Path("workOrderId") workOrderId: Long): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // One page of the company's work orders, filtered by status; page and size pass straight to
    // the server.
    @GET("companies/{companyId}/workorders")
    suspend fun getWorkOrdersPage(@Path("companyId") companyId: Long, @Query("page") page: Int, @Query("size") size: Int, @Query("status") workOrderStatus: String): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO>

    // Changes work-order status via query; replies with a WorkOrderDTO.
    @PUT("workorders/{workOrderId}/status")
    suspend fun updateWorkOrderStatus(@Path("workOrderId") workOrderId: Long, @Query("status") status: String): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // Sends the full WorkOrderForm for an existing work order id.
    @PUT("workorders/{workOrderId}")
    suspend fun updateWorkOrder(@Path("workOrderId") workOrderId: Long, @Body workOrderForm: com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // Deletes the work order; the reply is text only.
    @DELETE("workorders/{workOrderId}")
    suspend fun deleteWorkOrder(@Path("workOrderId") workOrderId: Long): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Creates a work order from a WorkOrderForm; no id in the path.
    @POST("workorders")
    suspend fun addWorkOrder(@Body workOrderForm: com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // Short work-order entries filtered by scheduleType and dateType, both required query values.
    @GET("companies/{companyId}/workorders/filter")
    suspend fun getWorkOrdersByScheduleTypeAndDateType(@Path("companyId") companyId: Long, @Query("scheduleType") scheduleType: String, @Query("dateType") dateType: String): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO>

    // Open work orders of the company, as short entries.
    @GET("companies/{companyId}/workorders/open")
    suspend fun getOpenWorkOrders(@Path("companyId") companyId: Long): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO>

    // Cancels with a CancellationForm giving reason and message.
    @POST("workorders/{workOrderId}/cancel")
    suspend fun cancelWorkOrder(@Path("workOrderId") workOrderId: Long, @Body cancellationForm: com.fenrelia.app.leadm.data.remote.requests.CancellationForm): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // companyId goes in the query here, unlike confirmEnquiry, which puts it in the path.
    @POST("workorders/{workOrderId}/confirm")
    suspend fun confirmWorkOrderEnquiry(@Path("workOrderId") workOrderId: Long, @Query("companyId") companyId: Long): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // Reports a work order with a WorkOrderReportForm body.
    @POST("workorders/{workOrderId}/report")
    suspend fun reportWorkOrder(@Path("workOrderId") workOrderId: Long, @Body reportForm: com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO>

    // Replaces the work order's line items; the reply carries text only.
    @PUT("workorders/{workOrderId}/lineitems")
    suspend fun updateLineItemsInWorkOrder(@Path("workOrderId") workOrderId: Long, @Body lineItemsForm: com.fenrelia.app.leadm.data.remote.requests.LineItemsForm): app.network.ApiResponse<com.fenrelia.app.leadm.data.remote.model.dto.StringDTO>

    // Reads one schedule; from here on, Response is used again instead of ApiResponse.
    @GET("schedules/{scheduleId}")
    suspend fun getSchedule(@Path("scheduleId") scheduleId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO>

    // Sets schedule status via query; replies with the schedule envelope.
    @PUT("schedules/{scheduleId}/status")
    suspend fun updateScheduleStatus(@Path("scheduleId") scheduleId: Long, @Query("status") status: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO>

    // A null date drops the query, so the server gets no date filter.
    @GET("companies/{companyId}/schedules")
    suspend fun getSchedules(@Path("companyId") companyId: Long, @Query("date") date: String?): Response<com.fenrelia.app.leadm.data.remote.model.dto.ScheduleListDTO>


    // --- opportunities, wallet, payments ---
    @GET("companies/{companyId}/wallet")
    suspend fun getWalletBalance(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO>

    // Transactions of the company wallet; WalletTransactionDTOMapper keeps a null list as null.
    @GET("companies/{companyId}/wallet/transactions")
    suspend fun getWalletTransactions(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionsDTO>

    // Starts a payment using only query values: order id, amount, mode and source.
    @POST("companies/{companyId}/payments")
    suspend fun initPayment(@Path("companyId") companyId: Long, @Query("orderId") orderId: String, @Query("amount") amount: Double, @Query("paymentMode") paymentMode: String, @Query("source") source: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.PaymentDTO>

    // Looks up a payment by transaction id, repeating orderId and paymentMode as query values.
    @GET("companies/{companyId}/payments/{transactionId}")
    suspend fun paymentTransactionDetail(@Path("companyId") companyId: Long, @Path("transactionId") transactionId: Long, @Query("orderId") orderId: String, @Query("paymentMode") paymentMode: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO>

    // User requests of the company in a UserRequestsDTO list envelope.
    @GET("companies/{companyId}/user-requests")
    suspend fun getUserRequests(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.UserRequestsDTO>

    // Payment gateway details of the company as a ProPaymentGateway.
    @GET("companies/{companyId}/payment-gateway")
    suspend fun getPaymentGatewayDetails(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.PaymentGatewayDTO>

    // Payments recorded for one job, as UserProPayment entries.
    @GET("projects/{jobId}/payments")
    suspend fun getPaymentsForJob(@Path("jobId") jobId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentsDTO>


    // --- profile, packages, services ---
    @GET("package-categories")
    suspend fun getPackageCategories(@Query("serviceUname") serviceUname: String): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProPacketDTO>

    // Packages of one package category; ProPackageDTOGenMapper unwraps the generic envelope.
    @GET("package-categories/{id}/packages")
    suspend fun getServicePackages(@Path("id") packageCategoryId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO<List<com.fenrelia.app.leadm.data.remote.model.ProPackage>>>

    // Packages of the company, in the same generic envelope.
    @GET("companies/{companyId}/packages")
    suspend fun getCompanyPackages(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO<List<com.fenrelia.app.leadm.data.remote.model.ProPackage>>>

    // Costs of one package for the company; CostDTOMapper unwraps them.
    @GET("companies/{companyId}/packages/{packageId}/costs")
    suspend fun getCosts(@Path("companyId") companyId: Long, @Path("packageId") packageId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.CostDTO>

    // Sends the whole cost list as the body; replies with a CostDTO.
    @PUT("companies/{companyId}/packages/{packageId}/costs")
    suspend fun saveCosts(@Path("companyId") companyId: Long, @Path("packageId") packageId: Long, @Body costs: List<com.fenrelia.app.leadm.data.remote.model.Cost>): Response<com.fenrelia.app.leadm.data.remote.model.dto.CostDTO>

    // Bank details of the company.
    @GET("companies/{companyId}/bank-details")
    suspend fun getBankDetails(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.BankDetailsDTO>

    // details is converted to a named part by the registered converter; a null document part is
    // skipped.
    @Multipart
    @POST("companies/{companyId}/bank-details")
    suspend fun saveBankDetails(@Path("companyId") companyId: Long, @Part("details") details: com.fenrelia.app.leadm.data.remote.model.BankDetails, @Part document: okhttp3.MultipartBody.Part?): Response<com.fenrelia.app.leadm.data.remote.model.dto.BankDetailsDTO>

    // Images of one service of the company.
    @GET("companies/{companyId}/services/{serviceId}/images")
    suspend fun getServiceImages(@Path("companyId") companyId: Long, @Path("serviceId") serviceId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ServiceImagesDTO>

    // Profile details of the company, unwrapped by ProfileDetailsDTOMapper.
    @GET("companies/{companyId}/profile-details")
    suspend fun getProfileDetails(@Path("companyId") companyId: Long): Response<com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO>
}
