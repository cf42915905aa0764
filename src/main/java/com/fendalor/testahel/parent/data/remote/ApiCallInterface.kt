/*
 * Declares the Retrofit service for the parent app's backend, with one method per HTTP call and
 * its typed response; Retrofit generates the implementation at runtime from the annotations. Most
 * methods return RxJava Observables, which send nothing until subscribed. Two return a plain Call,
 * and one is a suspend function returning Sandwich's ApiResponse wrapper. Every call carries the
 * Has-Authentication marker header except six: about, social login, login, signup, forget and the
 * external token call. Children, behaviors, goals, rewards and skills each follow the same add,
 * list, delete-by-ids and attach/detach pattern.
 */
package com.fendalor.testahel.parent.data.remote

import com.fendalor.testahel.parent.data.model.AboutResponse
import com.fendalor.testahel.parent.data.model.AnnouncementResponse
import com.fendalor.testahel.parent.data.model.ApiResponse
import com.fendalor.testahel.parent.data.model.AttachBehaviorRequest
import com.fendalor.testahel.parent.data.model.AttachGoalRequest
import com.fendalor.testahel.parent.data.model.AttachRewardRequest
import com.fendalor.testahel.parent.data.model.AttachSkillRequest
import com.fendalor.testahel.parent.data.model.AttachStickerRequest
import com.fendalor.testahel.parent.data.model.BehaviorIdsRequest
import com.fendalor.testahel.parent.data.model.BehaviorRequest
import com.fendalor.testahel.parent.data.model.BehaviorResponse
import com.fendalor.testahel.parent.data.model.CartResponseModel
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel
import com.fendalor.testahel.parent.data.model.ChildResponse
import com.fendalor.testahel.parent.data.model.ChildrenIdsRequest
import com.fendalor.testahel.parent.data.model.ChildrenRequest
import com.fendalor.testahel.parent.data.model.ChildrenResponse
import com.fendalor.testahel.parent.data.model.CityResponseModel
import com.fendalor.testahel.parent.data.model.CreateOrderResponseModel
import com.fendalor.testahel.parent.data.model.DetachChildGoalRequest
import com.fendalor.testahel.parent.data.model.DetachChildRequest
import com.fendalor.testahel.parent.data.model.DetachChildSkillRequest
import com.fendalor.testahel.parent.data.model.FilterResponseModel
import com.fendalor.testahel.parent.data.model.GoalIdsRequest
import com.fendalor.testahel.parent.data.model.GoalRequest
import com.fendalor.testahel.parent.data.model.GoalResponse
import com.fendalor.testahel.parent.data.model.MostSoldProductsResponseModel
import com.fendalor.testahel.parent.data.model.MostUsedActivitiesResponseModel
import com.fendalor.testahel.parent.data.model.NotificationResponse
import com.fendalor.testahel.parent.data.model.OrderResponseModel
import com.fendalor.testahel.parent.data.model.OrderStatusResponseModel
import com.fendalor.testahel.parent.data.model.OrdersIsReadResponseModel
import com.fendalor.testahel.parent.data.model.OrdersResponseModel
import com.fendalor.testahel.parent.data.model.PrizeResponseModel
import com.fendalor.testahel.parent.data.model.PrizesResponseModel
import com.fendalor.testahel.parent.data.model.ProductActivationResponseModel
import com.fendalor.testahel.parent.data.model.ResalRequest
import com.fendalor.testahel.parent.data.model.ResalResponse
import com.fendalor.testahel.parent.data.model.RetailerResponse
import com.fendalor.testahel.parent.data.model.RetailersResponse
import com.fendalor.testahel.parent.data.model.RewardIdsRequest
import com.fendalor.testahel.parent.data.model.RewardRequest
import com.fendalor.testahel.parent.data.model.RewardResponse
import com.fendalor.testahel.parent.data.model.ShippingAddressResponseModel
import com.fendalor.testahel.parent.data.model.SkillIdsRequest
import com.fendalor.testahel.parent.data.model.SkillRequest
import com.fendalor.testahel.parent.data.model.SkillResponse
import com.fendalor.testahel.parent.data.model.StickersResponse
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategoryResponse
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorResponse
import com.fendalor.testahel.parent.data.model.SuggestedCategoryResponse
import com.fendalor.testahel.parent.data.model.SuggestedGoalResponse
import com.fendalor.testahel.parent.data.model.SuggestedIconResponse
import com.fendalor.testahel.parent.data.model.SuggestedNameResponse
import com.fendalor.testahel.parent.data.model.SuggestedSkillResponse
import com.fendalor.testahel.parent.data.model.TransactionBody
import com.fendalor.testahel.parent.data.model.TransactionResponseModel
import com.fendalor.testahel.parent.data.model.UnlockOfferResponse
import com.fendalor.testahel.parent.data.model.UserDataResponse
import com.fendalor.testahel.parent.data.model.UserRequest
import com.fendalor.testahel.parent.data.model.UserResponse
import com.fendalor.testahel.parent.data.model.WishItemResponseModel
import com.fendalor.testahel.parent.data.model.WishListResponseModel

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create turns this interface into an object whose methods only build requests. With an
 * RxJava call adapter, each subscription to a returned Observable clones the underlying call, so
 * subscribing twice sends the request twice.
 */
interface ApiCallInterface {

    /**
     * This call has no Has-Authentication marker and no parameters, so the request is only the
     * bare path.
     */
    @GET("about")
    fun getAbout(): Observable<AboutResponse>

    @Headers("Has-Authentication:true")
    @GET("announcements")
    fun getAnnouncementData(): Observable<AnnouncementResponse>

    /**
     * This is the only suspend method. It must be called from a coroutine, and Sandwich's
     * ApiResponse hands back HTTP and network failures as a failure value rather than an
     * Observable error. Although it is a POST, the map entries go into the URL query string, and
     * Retrofit throws if any key or value in the map is null.
     */
    @POST("users/social_login")
    suspend fun callRegisterNewUser(@QueryMap params: HashMap<String, String>): com.skydoves.sandwich.ApiResponse<UserResponse>

    @POST("sessions/login")
    fun login(@Body userRequest: UserRequest?): Observable<UserResponse>

    @POST("users/signup")
    fun signUp(@Body userRequest: UserRequest?): Observable<UserResponse>

    @POST("users/forget")
    fun forgetPassword(@Body userRequest: UserRequest?): Observable<ApiResponse>

    /**
     * The update and profile calls both answer with UserDataResponse, so the caller can refresh
     * its stored user from either one.
     */
    @Headers("Has-Authentication:true")
    @PUT("users/update")
    fun update(@Body userRequest: UserRequest?): Observable<UserDataResponse>

    @Headers("Has-Authentication:true")
    @GET("users/profile")
    fun getProfile(): Observable<UserDataResponse>

    /**
     * Logout is a POST that needs a body as well as the marker header, so the caller must pass a
     * non-null request.
     */
    @Headers("Has-Authentication:true")
    @POST("sessions/logout")
    fun logout(@Body userRequest: UserRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @PUT("users/reset")
    fun resetPassword(@Body userRequest: UserRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @PUT("devices/update")
    fun updateToken(@Body userRequest: UserRequest?): Observable<ApiResponse>

    /**
     * The map itself is the request body, so the converter serializes each entry as one field with
     * an integer value.
     */
    @Headers("Has-Authentication:true")
    @PUT("users/lastactive")
    fun lastActive(@Body params: HashMap<String, Int>): Observable<ApiResponse>

    /**
     * Each map entry becomes one query parameter; for example, an entry k to v appends k=v, and an
     * empty map sends the bare path.
     */
    @Headers("Has-Authentication:true")
    @GET("children")
    fun getChildren(@QueryMap params: Map<String, String>): Observable<ChildrenResponse>

    @Headers("Has-Authentication:true")
    @POST("children")
    fun addChildren(@Body body: ChildrenRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "children", hasBody = true)
    fun deleteChildren(@Body childrenIdsRequest: ChildrenIdsRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("children/reset/{childId}")
    fun resetChildData(@Path("childId") childId: String?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @Multipart
    @POST("children/attachImage/{childId}")
    fun uploadChildImage(@Path("childId") childId: String?, @Part image: MultipartBody.Part?): Observable<ChildResponse>

    /**
     * This POST has no body; only the child id in the path identifies the target, and the reply is
     * parsed as ChildResponse.
     */
    @Headers("Has-Authentication:true")
    @POST("children/attachCredentials/{childId}")
    fun generatePassword(@Path("childId") childId: String?): Observable<ChildResponse>

    /**
     * A null account leaves the account parameter out of the URL altogether rather than sending it
     * empty. The cart, shipping-address, count and check-cart calls that take account treat null
     * the same way.
     */
    @GET("orders/isRead")
    @Headers("Has-Authentication:true")
    fun getOrdersIsRead(@Query("account") account: String?) : Observable<OrdersIsReadResponseModel>

    @get:GET("order/status")
    @get:Headers("Has-Authentication:true")
    val orderStatus : Observable<OrderStatusResponseModel>

    @GET("cart")
    @Headers("Has-Authentication:true")
    fun getCart(@Query("account") account: String?)  : Observable<CartResponseModel>

    /**
     * The body is a free-form map that the converter serializes field by field, so the caller
     * decides the keys and value types. The reply has the same shape as the get-cart and
     * update-cart responses.
     */
    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "cart/delete", hasBody = true)
    fun deleteCart(@Body data: HashMap<String,Any>): Observable<CartResponseModel>

    @Headers("Has-Authentication:true")
    @POST("cart")
    fun updateCart(@Body data: HashMap<String,Any>): Observable<CartResponseModel>

    @GET("shipping-addresses")
    @Headers("Has-Authentication:true")
    fun getShippingAddresses(@Query("account") account: String?) : Observable<ShippingAddressResponseModel>

    /**
     * This call reuses CartResponseModel for its reply, so the count is read from the same model
     * the cart calls use.
     */
    @GET("count/cart")
    @Headers("Has-Authentication:true")
    fun getCount(@Query("account") account: String?)  : Observable<CartResponseModel>

    @Headers("Has-Authentication:true")
    @POST("order")
    fun createOrder(@Body data: HashMap<String,Any>): Observable<CreateOrderResponseModel>

    /**
     * Values in this map are Any, so Retrofit turns each one into text with toString; for example,
     * an Int 5 becomes 5 in the query string. This call also sends an Accept header asking for
     * JSON, alongside the marker.
     */
    @Headers("Has-Authentication:true","Accept:application/json")
    @GET("order")
    fun getOrder(@QueryMap data: HashMap<String,Any>): Observable<OrderResponseModel>

    @Headers("Has-Authentication:true")
    @GET("order/redeem")
    fun getOrderActivation(@QueryMap data: HashMap<String, String>): Observable<ProductActivationResponseModel>

    @Headers("Has-Authentication:true")
    @GET("orders")
    fun getOrders(@QueryMap data: HashMap<String, String>) : Observable<OrdersResponseModel>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "destroy/order", hasBody = true)
    fun deleteOrder(@QueryMap data: HashMap<String,String>) : Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @GET("check/cart")
    fun checkCart(@Query("account") account: String?) : Observable<CheckCartResponseModel>

    /**
     * Unlike checkCart, which sends the account as a query parameter on a GET, this check posts
     * its map as the request body.
     */
    @Headers("Has-Authentication:true")
    @POST("check/order")
    fun checkOrder(@Body data: HashMap<String,String>) : Observable<CheckCartResponseModel>

    @GET("prize/categories")
    @Headers("Has-Authentication:true")
    fun getCategories(@QueryMap data: HashMap<String, String>) : Observable<FilterResponseModel>

    @GET("prize/merchants")
    @Headers("Has-Authentication:true")
    fun getMerchants(@QueryMap data: HashMap<String, String>) : Observable<FilterResponseModel>

    /**
     * This call and the next one take no parameters and share MostSoldProductsResponseModel as
     * their reply type.
     */
    @GET("FeatureProducts")
    @Headers("Has-Authentication:true")
    fun getFeaturedProducts() : Observable<MostSoldProductsResponseModel>

    @GET("MostSoldProducts")
    @Headers("Has-Authentication:true")
    fun getMostSoldProducts() : Observable<MostSoldProductsResponseModel>

    @GET("MostUsedActivities")
    @Headers("Has-Authentication:true")
    fun getMostUsedActivities(@QueryMap data: HashMap<String,String>) : Observable<MostUsedActivitiesResponseModel>

    @GET("prizes")
    @Headers("Has-Authentication:true")
    fun getPrizes(@QueryMap data: HashMap<String,String>) : Observable<PrizesResponseModel>

    /**
     * A null productId drops the product_id parameter from the URL instead of failing.
     */
    @GET("prizes/show")
    @Headers("Has-Authentication:true")
    fun getProduct(@Query("product_id") productId: String?)  : Observable<PrizeResponseModel>

    /**
     * This returns a plain Call rather than an Observable, so the caller chooses execute() for a
     * blocking request on the current thread or enqueue() for a callback. It posts to the same
     * path as transactionLog, but here the map is sent as the request body.
     */
    @POST("transactionlog")
    @Headers("Has-Authentication:true")
    fun addPaymentLogMainThread(@Body params: HashMap<String, String>): Call<ApiResponse>

    @GET("wishlist/parent")
    @Headers("Has-Authentication:true")
    fun getWishList(@QueryMap data: HashMap<String, String>) : Observable<WishListResponseModel>

    @GET("wishlist/{wishId}")
    @Headers("Has-Authentication:true")
    fun getWishItem(@Path("wishId") wishId: String?) : Observable<WishItemResponseModel>

    /**
     * This uses the same path as addPaymentLogMainThread, but the map goes into the URL query
     * string and the POST carries no body.
     */
    @Headers("Has-Authentication:true")
    @POST("transactionlog")
    fun transactionLog(@QueryMap data: HashMap<String,String>) : Observable<ApiResponse>

    @GET("cities")
    @Headers("Has-Authentication:true")
    fun getCities(@QueryMap data: HashMap<String, String>) : Observable<CityResponseModel>

    /**
     * Both transaction methods build the same request. This one returns a cold Observable, and the
     * next returns a Call for synchronous execution or enqueueing.
     */
    @Headers("Has-Authentication:true")
    @POST("transaction")
    fun addTransaction(@Body transaction: TransactionBody) : Observable<TransactionResponseModel>

    @Headers("Has-Authentication:true")
    @POST("transaction")
    fun addTransactionMainThread(@Body transaction: TransactionBody) : Call<TransactionResponseModel>

    @GET("stickers")
    @Headers("Has-Authentication:true")
    fun getStickers(@QueryMap data: HashMap<String, String>) : Observable<StickersResponse>

    @Headers("Has-Authentication:true")
    @POST("children/attachSticker/{childId}")
    fun attachStickers(@Path("childId") childId: String?, @Body attachChildRequest: AttachStickerRequest?): Observable<ApiResponse>

    /**
     * The three retailer calls take Any-valued maps, so each value reaches the URL through
     * toString.
     */
    @GET("walaplus/retailers")
    @Headers("Has-Authentication:true")
    fun getRetailers(@QueryMap params : HashMap<String,Any>) : Observable<RetailersResponse>


    @GET("walaplus/retailer")
    @Headers("Has-Authentication:true")
    fun getRetailer(@QueryMap params : HashMap<String,Any>) : Observable<RetailerResponse>

    @GET("walaplus/unlock")
    @Headers("Has-Authentication:true")
    fun unlockOffer(@QueryMap params : HashMap<String,Any>) : Observable<UnlockOfferResponse>

    /**
     * The path is an absolute URL, so Retrofit sends this request there instead of under the base
     * URL. It is also the only POST without the Has-Authentication marker.
     */
    @HTTP(method = "POST", path = "https://staging7.resal.me/api/v1/superapp/generate-token" , hasBody = true)
    fun sendResalRequest(@Body resalRequest: ResalRequest?): Observable<ResalResponse>

    @Headers("Has-Authentication:true")
    @POST("behaviors")
    fun addBehaviors(@Body behaviorRequest: BehaviorRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "behaviors", hasBody = true)
    fun deleteBehaviors(@Body behaviorIdsRequest: BehaviorIdsRequest?): Observable<ApiResponse>

    /**
     * This call and the other attach calls whose path starts with children put the child id in the
     * path and the items to attach in the body.
     */
    @Headers("Has-Authentication:true")
    @POST("children/attachBehaviors/{childId}")
    fun attachBehaviors(@Path("childId") childId: String?, @Body attachBehaviorRequest: AttachBehaviorRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "children/detachBehaviors/{childUid}", hasBody = true)
    fun detachChildBehavior(@Path("childUid") childUid: String?, @Body detachChildRequest: DetachChildRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("goals")
    fun addGoals(@Body goalRequest: GoalRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "goals", hasBody = true)
    fun deleteGoals(@Body goalIdsRequest: GoalIdsRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("children/attachgoals/{childId}")
    fun attachGoals(@Path("childId") childId: String?, @Body attachSkillRequest: AttachGoalRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "children/detachGoals/{childUid}", hasBody = true)
    fun detachChildGoal(@Path("childUid") childUid: String?, @Body detachChildGoalRequest: DetachChildGoalRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("rewards")
    fun addRewards(@Body rewardRequest: RewardRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "rewards", hasBody = true)
    fun deleteRewards(@Body rewardIdsRequest: RewardIdsRequest?): Observable<ApiResponse>

    /**
     * This call reverses the direction of the children attach calls: the reward id goes in the
     * path, and the children to attach go in the body.
     */
    @Headers("Has-Authentication:true")
    @POST("rewards/attachChildren/{rewardId}")
    fun attachRewards(@Path("rewardId") rewardId: String?, @Body rewardRequest: AttachRewardRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("skills")
    fun addSkills(@Body skillRequest: SkillRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "skills", hasBody = true)
    fun deleteSkills(@Body skillIdsRequest: SkillIdsRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @POST("children/attachSkills/{childId}")
    fun attachSkills(@Path("childId") childId: String?, @Body attachSkillRequest: AttachSkillRequest?): Observable<ApiResponse>

    @Headers("Has-Authentication:true")
    @HTTP(method = "DELETE", path = "children/detachSkills/{childUid}", hasBody = true)
    fun detachChildSkill(@Path("childUid") childUid: String?, @Body detachChildSkillRequest: DetachChildSkillRequest?): Observable<ApiResponse>

    /**
     * The suggestion lookups take read-only Map parameters, so callers can pass mapOf directly;
     * every entry becomes a query parameter.
     */
    @GET("suggested/categories")
    @Headers("Has-Authentication:true")
    fun getSuggestedCategories( @QueryMap data: Map<String, String>) : Observable<SuggestedCategoryResponse>

    @GET("suggested/names")
    @Headers("Has-Authentication:true")
    fun getSuggestedNames( @QueryMap data: Map<String, String>) : Observable<SuggestedNameResponse>

    @GET("suggested/icons")
    @Headers("Has-Authentication:true")
    fun getSuggestedIcons( @QueryMap data: Map<String, String>) : Observable<SuggestedIconResponse>

    /**
     * The four list calls for behaviors, goals, skills and rewards hit the same paths as their add
     * and delete counterparts, told apart only by the HTTP method.
     */
    @GET("behaviors")
    @Headers("Has-Authentication:true")
    fun getBehaviors(@QueryMap data: Map<String, String>) : Observable<BehaviorResponse>
    @GET("goals")
    @Headers("Has-Authentication:true")
    fun getGoals(@QueryMap data: Map<String, String>) : Observable<GoalResponse>

    @GET("skills")
    @Headers("Has-Authentication:true")
    fun getSkills(@QueryMap data: Map<String, String>) : Observable<SkillResponse>

    @GET("rewards")
    @Headers("Has-Authentication:true")
    fun getRewards(@QueryMap data: Map<String, String>) : Observable<RewardResponse>

    /**
     * Filtering or paging for notifications is whatever the caller puts in the map; the interface
     * adds no default parameters.
     */
    @GET("users/notification")
    @Headers("Has-Authentication:true")
    fun getNotifications(@QueryMap data: Map<String, String>) : Observable<NotificationResponse>

    @GET("behaviors/suggestions")
    @Headers("Has-Authentication:true")
    fun getSuggestedBehaviors( @QueryMap data: Map<String, String>) : Observable<SuggestedBehaviorResponse>

    @GET("behaviors/categories")
    @Headers("Has-Authentication:true")
    fun getSuggestedBehaviorCategories( @QueryMap data: Map<String, String>) : Observable<SuggestedBehaviorCategoryResponse>

    @GET("skills/suggestions")
    @Headers("Has-Authentication:true")
    fun getSuggestedSkills( @QueryMap data: Map<String, String>) : Observable<SuggestedSkillResponse>

    @GET("goals/suggestions")
    @Headers("Has-Authentication:true")
    fun getSuggestedGoals( @QueryMap data: Map<String, String>) : Observable<SuggestedGoalResponse>

    /**
     * Keeping the constant in the companion object lets code read ApiCallInterface.END_POINT
     * without an instance.
     */
    companion object {
        const val END_POINT = "https://api.parent-app.example/api/v1"
    }
}
