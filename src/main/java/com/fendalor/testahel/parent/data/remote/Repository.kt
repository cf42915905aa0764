/*
 * Wraps ApiCallInterface so that callers get one class for every remote call of the parent app,
 * from login and profile through behaviors, skills, goals, rewards and children to prizes, cart,
 * orders and retailers. Most methods pass their arguments straight to the matching interface
 * method and return its RxJava Observable unsubscribed, leaving thread choice and subscription to
 * the caller. Some build a request body first: a UserRequest with one to three fields set, a list
 * wrapped in a request type, or a list of entities reduced to ids or to detach entities.
 * userLoginWithSocial is the one suspend method; it reports the outcome through a callback instead
 * of returning it. All other methods dereference apiCallInterface with !!, so it must be non-null
 * before any of them is called.
 */
package com.fendalor.testahel.parent.data.remote

import android.content.Context
import android.util.Log

import com.skydoves.sandwich.ApiResponse as SandwichApiResponse
import com.fendalor.testahel.parent.R
import com.fendalor.testahel.parent.data.model.AboutResponse
import com.fendalor.testahel.parent.data.model.AnnouncementResponse
import com.fendalor.testahel.parent.data.model.ApiResponse
import com.fendalor.testahel.parent.data.model.AttachBehaviorRequest
import com.fendalor.testahel.parent.data.model.AttachGoalRequest
import com.fendalor.testahel.parent.data.model.AttachRewardRequest
import com.fendalor.testahel.parent.data.model.AttachSkillRequest
import com.fendalor.testahel.parent.data.model.AttachStickerRequest
import com.fendalor.testahel.parent.data.model.Behavior
import com.fendalor.testahel.parent.data.model.BehaviorIdsRequest
import com.fendalor.testahel.parent.data.model.BehaviorRequest
import com.fendalor.testahel.parent.data.model.BehaviorResponse
import com.fendalor.testahel.parent.data.model.CartResponseModel
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel
import com.fendalor.testahel.parent.data.model.Child
import com.fendalor.testahel.parent.data.model.ChildBehavior
import com.fendalor.testahel.parent.data.model.ChildGoal
import com.fendalor.testahel.parent.data.model.ChildResponse
import com.fendalor.testahel.parent.data.model.ChildReward
import com.fendalor.testahel.parent.data.model.ChildSkill
import com.fendalor.testahel.parent.data.model.ChildrenIdsRequest
import com.fendalor.testahel.parent.data.model.ChildrenRequest
import com.fendalor.testahel.parent.data.model.ChildrenResponse
import com.fendalor.testahel.parent.data.model.CityResponseModel
import com.fendalor.testahel.parent.data.model.CreateOrderResponseModel
import com.fendalor.testahel.parent.data.model.DetachChildBehaviorEntity
import com.fendalor.testahel.parent.data.model.DetachChildGoalEntity
import com.fendalor.testahel.parent.data.model.DetachChildGoalRequest
import com.fendalor.testahel.parent.data.model.DetachChildRequest
import com.fendalor.testahel.parent.data.model.DetachChildSkillEntity
import com.fendalor.testahel.parent.data.model.DetachChildSkillRequest
import com.fendalor.testahel.parent.data.model.FilterResponseModel
import com.fendalor.testahel.parent.data.model.Goal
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
import com.fendalor.testahel.parent.data.model.Reward
import com.fendalor.testahel.parent.data.model.RewardIdsRequest
import com.fendalor.testahel.parent.data.model.RewardRequest
import com.fendalor.testahel.parent.data.model.RewardResponse
import com.fendalor.testahel.parent.data.model.ShippingAddressResponseModel
import com.fendalor.testahel.parent.data.model.Skill
import com.fendalor.testahel.parent.data.model.SkillIdsRequest
import com.fendalor.testahel.parent.data.model.SkillRequest
import com.fendalor.testahel.parent.data.model.SkillResponse
import com.fendalor.testahel.parent.data.model.StickerRequest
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
import com.fendalor.testahel.parent.utils.ResourceProvider

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Call

class Repository @JvmOverloads constructor(val resourceProvider: ResourceProvider, private var apiCallInterface: ApiCallInterface? = null) {

    /**
     * Returns the interface's Observable as it is, and so does every plain pass-through method
     * below. The caller subscribes to it and handles errors in onError.
     */
    fun login(userRequest: UserRequest): Observable<UserResponse> {
        return apiCallInterface!!.login(userRequest)
    }
    /**
     * Suspends until callRegisterNewUser finishes, then turns the Sandwich outcome into the
     * callback's two slots: the response with a null message on success, or a null response with a
     * message on failure. Each non-null outcome calls result exactly once. The caller must be in a
     * coroutine, and context is used only for the error-string lookup.
     */
    suspend fun userLoginWithSocial(params: HashMap<String, String>,context:Context, result:(UserResponse?,String?)->Unit){
        val data = apiCallInterface?.callRegisterNewUser(params)
        when(data){
            is SandwichApiResponse.Success-> {
                // data.data is the deserialized UserResponse. The message slot stays null, which
                // is how a caller can tell success apart.
                result(data.data,null)
            }
            is SandwichApiResponse.Failure.Exception -> {
                //Handle Exception
                result(null,data.message.toString())
            }
            is SandwichApiResponse.Failure.Error -> {
                //handle error
                result(null,context.getString(R.string.error_happend))
            }
            // Reached only when apiCallInterface is null. The callback is never invoked, so a
            // caller waiting on it gets no answer.
            null -> {}
        }

    }
    /**
     * Sends the caller's UserRequest unchanged. The fields needed for sign-up must be filled in
     * before this call.
     */
    fun signUp(userRequest: UserRequest): Observable<UserResponse> {
        return apiCallInterface!!.signUp(userRequest)
    }


    fun update(userRequest: UserRequest): Observable<UserDataResponse> {
        return apiCallInterface!!.update(userRequest)
    }

    /**
     * The map's keys and Int values are sent as the interface defines. Nothing is added or checked
     * here.
     */
    fun lastActive(map: HashMap<String, Int>): Observable<ApiResponse> {
        return apiCallInterface!!.lastActive(map)
    }


    fun forgetPassword(email: String): Observable<ApiResponse> {
        // Only email is set on the fresh UserRequest, and every other field keeps whatever default
        // UserRequest gives it.
        val userRequest = UserRequest()
        userRequest.email = email
        return apiCallInterface!!.forgetPassword(userRequest)
    }
    fun resetPassword(password: String): Observable<ApiResponse> {
        // Same pattern as forgetPassword: a new UserRequest carrying only the password.
        val userRequest = UserRequest()
        userRequest.password = password
        return apiCallInterface!!.resetPassword(userRequest)
    }
    fun updateToken(
        uuid: String,
        token: String,
        lang: String
    ): Observable<ApiResponse> {
        // uuid, fcmToken and lang go out together in one request, so a change of language is sent
        // with a token update and not on its own.
        val userRequest = UserRequest()
        userRequest.uuid = uuid
        userRequest.fcmToken = token
        userRequest.lang = lang
        return apiCallInterface!!.updateToken(userRequest)
    }

    fun logout(
        uuid: String
    ): Observable<ApiResponse> {
        // Only the uuid is placed in the body; no token or other field is sent by this method.
        val userRequest = UserRequest()
        userRequest.uuid = uuid
        return apiCallInterface!!.logout(userRequest)
    }

    //Behaviors
    fun getBehaviors(params: Map<String, String>): Observable<BehaviorResponse> {
        return apiCallInterface!!.getBehaviors(params)
    }


    //Skills
    fun getSkills(params: Map<String, String>): Observable<SkillResponse> {
        return apiCallInterface!!.getSkills(params)
    }

    //Goals
    fun getGoals(params: Map<String, String>): Observable<GoalResponse> {
        return apiCallInterface!!.getGoals(params)
    }


    //Behaviors
    fun getSuggestedBehaviors(params: Map<String, String>): Observable<SuggestedBehaviorResponse> {
        return apiCallInterface!!.getSuggestedBehaviors(params)
    }


    //Stickers
    fun getStickers(params: HashMap<String, String>): Observable<StickersResponse> {
        return apiCallInterface!!.getStickers(params)
    }
    //Skills
    fun getSuggestedSkills(params: Map<String, String>): Observable<SuggestedSkillResponse> {
        return apiCallInterface!!.getSuggestedSkills(params)
    }

    //Goals
    fun getSuggestedGoals(params: Map<String, String>): Observable<SuggestedGoalResponse> {
        return apiCallInterface!!.getSuggestedGoals(params)
    }

    //Behaviors
    fun getSuggestedBehaviorsCategories(params: Map<String, String>): Observable<SuggestedBehaviorCategoryResponse> {
        return apiCallInterface!!.getSuggestedBehaviorCategories(params)
    }

    //Rewards
    fun getRewards(params: Map<String, String>): Observable<RewardResponse> {
        return apiCallInterface!!.getRewards(params)
    }


    //Children
    fun getChildren(params: Map<String, String>): Observable<ChildrenResponse> {
        return apiCallInterface!!.getChildren(params)
    }

    /**
     * The single String is passed through as it is, and the response is typed as ChildResponse,
     * not ApiResponse.
     */
    fun generatePassword(params: String): Observable<ChildResponse> {
        return apiCallInterface!!.generatePassword(params)
    }
    fun addBehaviors(params: List<Behavior>): Observable<ApiResponse> {
        // Wraps the whole list in one BehaviorRequest, so all behaviors go out in a single call.
        // An empty list still sends a request with an empty list.
        val behaviorRequest = BehaviorRequest(params)
        return apiCallInterface!!.addBehaviors(behaviorRequest)
    }

    fun addSkills(params: List<Skill>): Observable<ApiResponse> {
        // Same wrapping as addBehaviors, using SkillRequest.
        val skillRequest = SkillRequest(params)
        return apiCallInterface!!.addSkills(skillRequest)
    }

    fun addGoals(params: List<Goal>): Observable<ApiResponse> {
        // Same wrapping as addBehaviors, using GoalRequest.
        val goalRequest = GoalRequest(params)
        return apiCallInterface!!.addGoals(goalRequest)
    }


    fun attachBehaviors(id: String, params: List<ChildBehavior>): Observable<ApiResponse> {
        // The list becomes the body, while id is passed as a separate first argument.
        // attachStickers, attachSkills, attachGoals and attachRewards follow the same shape.
        val attachBehaviorRequest = AttachBehaviorRequest(params)
        return apiCallInterface!!.attachBehaviors(id, attachBehaviorRequest)
    }

    fun attachStickers(id: String, params: List<StickerRequest>): Observable<ApiResponse> {
        val attachStickerRequest = AttachStickerRequest(params)
        return apiCallInterface!!.attachStickers(id, attachStickerRequest)
    }

    fun attachSkills(id: String, params: List<ChildSkill>): Observable<ApiResponse> {
        val attachSkillRequest = AttachSkillRequest(params)
        return apiCallInterface!!.attachSkills(id, attachSkillRequest)
    }

    fun attachGoals(id: String, params: List<ChildGoal>): Observable<ApiResponse> {
        val attachGoalRequest = AttachGoalRequest(params)
        return apiCallInterface!!.attachGoals(id, attachGoalRequest)
    }

    fun deleteBehaviors(params: List<Behavior>): Observable<ApiResponse> {
        // Only the ids are sent, in list order and with duplicates kept. For example, behaviors
        // with ids "a" and "b" become BehaviorIdsRequest(["a", "b"]).
        val list = ArrayList<String>()
        for (item in params) {
            list.add(item.id)
        }
        val behaviorRequest = BehaviorIdsRequest(list)
        return apiCallInterface!!.deleteBehaviors(behaviorRequest)
    }

    fun deleteSkills(params: List<Skill>): Observable<ApiResponse> {
        // Same id extraction as deleteBehaviors, for skills.
        val list = ArrayList<String>()
        for (item in params) {
            list.add(item.id)
        }
        val skillRequest = SkillIdsRequest(list)
        return apiCallInterface!!.deleteSkills(skillRequest)
    }

    fun deleteGoals(params: List<Goal>): Observable<ApiResponse> {
        // Same id extraction as deleteBehaviors, for goals.
        val list = ArrayList<String>()
        for (item in params) {
            list.add(item.id)
        }
        val goalRequest = GoalIdsRequest(list)
        return apiCallInterface!!.deleteGoals(goalRequest)
    }

    fun detachChildBehavior(id: String, params: List<ChildBehavior>): Observable<ApiResponse> {
        // Each ChildBehavior is reduced to its id, behaviorId and points. Other fields of
        // ChildBehavior are not sent.
        val list: ArrayList<DetachChildBehaviorEntity> = ArrayList()
        for (item in params) {
            list.add(DetachChildBehaviorEntity(item.id, item.behaviorId, item.points))
        }
        // Logs each entity at info level under the tag "DetachBody". This runs when the method is
        // called, before anything is subscribed or sent.
        for (item in list) {
            Log.i("DetachBody", item.toString())
        }
        val detachChildRequest = DetachChildRequest(list)
        return apiCallInterface!!.detachChildBehavior(id, detachChildRequest)
    }

    fun detachChildSkill(id: String, params: List<ChildSkill>): Observable<ApiResponse> {
        // Same reduction as detachChildBehavior, using skillId, with the same logging loop after
        // it.
        val list: ArrayList<DetachChildSkillEntity> = ArrayList()
        for (item in params) {
            list.add(DetachChildSkillEntity(item.id, item.skillId, item.points))
        }
        for (item in list) {
            Log.i("DetachBody", item.toString())
        }
        val detachChildSkillRequest = DetachChildSkillRequest(list)
        return apiCallInterface!!.detachChildSkill(id, detachChildSkillRequest)
    }

    fun detachChildGoal(id: String, param: List<ChildGoal>): Observable<ApiResponse> {
        // Goals carry one more field than behaviors and skills: percentage is copied along with
        // id, goalId and points.
        val list: ArrayList<DetachChildGoalEntity> = ArrayList()
        for (item in param) {
            list.add(DetachChildGoalEntity(item.id, item.goalId, item.points, item.percentage))
        }
        for (item in list) {
            Log.i("DetachBody", item.toString())
        }
        val detachChildGoalRequest = DetachChildGoalRequest(list)
        return apiCallInterface!!.detachChildGoal(id, detachChildGoalRequest)
    }

    fun addRewards(rewards: List<Reward>): Observable<ApiResponse> {
        // Same wrapping as addBehaviors, using RewardRequest.
        val rewardRequest = RewardRequest(rewards)
        return apiCallInterface!!.addRewards(rewardRequest)
    }

    fun attachRewards(id: String, param: List<ChildReward>): Observable<ApiResponse> {
        val attachRewardRequest = AttachRewardRequest(param)
        return apiCallInterface!!.attachRewards(id, attachRewardRequest)
    }

    fun deleteRewards(rewards: List<Reward>): Observable<ApiResponse> {
        // Same id extraction as deleteBehaviors, for rewards.
        val list = ArrayList<String>()
        for (item in rewards) {
            list.add(item.id)
        }
        val rewardRequest = RewardIdsRequest(list)
        return apiCallInterface!!.deleteRewards(rewardRequest)
    }

    fun addChildren(children: List<Child>): Observable<ApiResponse> {
        // Sends the full Child objects in one ChildrenRequest, unlike deleteChildren, which sends
        // only ids.
        val childrenRequest = ChildrenRequest(children)
        return apiCallInterface!!.addChildren(childrenRequest)
    }

    fun deleteChildren(children: List<Child>): Observable<ApiResponse> {
        // Builds the id list in input order; an empty list produces an empty ChildrenIdsRequest.
        val list = ArrayList<String>()
        for (item in children) {
            list.add(item.id)
        }
        val childrenRequest = ChildrenIdsRequest(list)
        return apiCallInterface!!.deleteChildren(childrenRequest)
    }


    /**
     * The image arrives as a ready-made multipart part. Building that part, including its form
     * name and media type, is up to the caller.
     */
    fun uploadChildImage(id: String, imageBody: MultipartBody.Part): Observable<ChildResponse> {
        return apiCallInterface!!.uploadChildImage(id, imageBody)
    }

    fun getAbout(): Observable<AboutResponse> {
        return apiCallInterface!!.getAbout()
    }

    fun getProfile(): Observable<UserDataResponse> {
        return apiCallInterface!!.getProfile()
    }

    fun getNotifications(params: Map<String, String>): Observable<NotificationResponse> {
        return apiCallInterface!!.getNotifications(params)
    }

    //Generate Names
    fun getSuggestedNames(params: Map<String, String>): Observable<SuggestedNameResponse> {
        return apiCallInterface!!.getSuggestedNames(params)
    }

    fun getSuggestedIcons(params: Map<String, String>): Observable<SuggestedIconResponse> {
        return apiCallInterface!!.getSuggestedIcons(params)
    }

    fun getSuggestedCategories(params: Map<String, String>): Observable<SuggestedCategoryResponse> {
        return apiCallInterface!!.getSuggestedCategories(params)
    }

    /**
     * The String is passed through unchanged, in the same way as generatePassword.
     */
    fun resetChildData(params: String): Observable<ApiResponse> {
        return apiCallInterface!!.resetChildData(params)
    }

    fun getAnnouncementData(): Observable<AnnouncementResponse> {
        return apiCallInterface!!.getAnnouncementData()
    }
    fun transactionLog(params: HashMap<String, String>): Observable<ApiResponse> {
        return apiCallInterface!!.transactionLog(params)
    }


    /**************************************************************_Rewards_********************************************************************************************/

    fun sendResalRequest(request:ResalRequest) : Observable<ResalResponse> {
        // Sends the ResalRequest as built by the caller and returns the typed ResalResponse.
        return apiCallInterface!!.sendResalRequest(request)
    }
    fun getPrizes(params:HashMap<String, String>) : Observable<PrizesResponseModel> {
        return apiCallInterface!!.getPrizes(params)

    }
    fun getWishList(params:Map<String, String>) : Observable<WishListResponseModel> {
        // Copies the Map into a new HashMap, so a read-only Map can be passed. Later changes to
        // the caller's map do not reach the request.
        return apiCallInterface!!.getWishList(HashMap(params))

    }
    fun getWishItem(wishId : String) : Observable<WishItemResponseModel> {
        return apiCallInterface!!.getWishItem(wishId)

    }
    fun getOrders(params:HashMap<String, String>) : Observable<OrdersResponseModel> {
        return apiCallInterface!!.getOrders(params)

    }

    fun getMostUsedActivities(params:Map<String, String>) : Observable<MostUsedActivitiesResponseModel> {
        // Same HashMap copy as getWishList.
        return apiCallInterface!!.getMostUsedActivities(HashMap(params))

    }

    fun getMostSoldProducts() : Observable<MostSoldProductsResponseModel> {
        return apiCallInterface!!.getMostSoldProducts()

    }
    /**
     * Returns the same model type as getMostSoldProducts, so one parser or adapter can serve both
     * lists.
     */
    fun getFeaturedProducts() : Observable<MostSoldProductsResponseModel> {
        return apiCallInterface!!.getFeaturedProducts()

    }
    fun getOrderActivation(params:HashMap<String, String>) : Observable<ProductActivationResponseModel> {
        return apiCallInterface!!.getOrderActivation(params)

    }
    fun getMerchants(params:HashMap<String, String>) : Observable<FilterResponseModel> {
        return apiCallInterface!!.getMerchants(params)

    }
    fun getCategories(params:HashMap<String, String>) : Observable<FilterResponseModel> {
        return apiCallInterface!!.getCategories(params)

    }
    fun getPrize(productId:String): Observable<PrizeResponseModel>{
        // Looks up a single item by productId through the interface's getProduct.
        return apiCallInterface!!.getProduct(productId)
    }
    fun getCart(): Observable<CartResponseModel>{
        // Passes the fixed string "testahel", as do getCount, getOrdersIsRead, checkCart and
        // getShippingAddresses. Callers cannot choose this value.
        return apiCallInterface!!.getCart("testahel")
    }
    fun getCount(): Observable<CartResponseModel>{
        return apiCallInterface!!.getCount("testahel")
    }

    fun getOrdersIsRead(): Observable<OrdersIsReadResponseModel>{
        return apiCallInterface!!.getOrdersIsRead("testahel")
    }
    fun getOrderStatus(): Observable<OrderStatusResponseModel>{
        // orderStatus is read as a property of the interface, with no arguments and no fixed
        // string.
        return apiCallInterface!!.orderStatus
    }
    fun updateCart(data : HashMap<String,Any>): Observable<CartResponseModel>{
        // The map is sent unchanged. Its keys and value types must match what the cart endpoint
        // expects, because nothing here checks them.
        return apiCallInterface!!.updateCart(data)
    }
    fun deleteCart(data : HashMap<String,Any>): Observable<CartResponseModel>{
        // Uses the same map-based body as updateCart, going through the interface's deleteCart.
        return apiCallInterface!!.deleteCart(data)
    }
    fun checkCart(): Observable<CheckCartResponseModel>{
        return apiCallInterface!!.checkCart("testahel")
    }
    fun checkOrder(map : HashMap<String,String>): Observable<CheckCartResponseModel>{
        // The result type is CheckCartResponseModel, the same type checkCart returns.
        return apiCallInterface!!.checkOrder(map)
    }
    fun destroyOrder(map : HashMap<String,String>): Observable<ApiResponse>{
        // Goes through the interface's deleteOrder and returns a plain ApiResponse.
        return apiCallInterface!!.deleteOrder(map)
    }
    fun getShippingAddresses(): Observable<ShippingAddressResponseModel>{
        return apiCallInterface!!.getShippingAddresses("testahel")
    }
    fun getCities(data : HashMap<String,String>): Observable<CityResponseModel>{
        return apiCallInterface!!.getCities(data)
    }
    fun createOrder(data : HashMap<String,Any>): Observable<CreateOrderResponseModel>{
        return apiCallInterface!!.createOrder(data)
    }
    fun getOrder(data : HashMap<String,Any>): Observable<OrderResponseModel>{
        return apiCallInterface!!.getOrder(data)
    }
    fun addTransaction(data : TransactionBody): Observable<TransactionResponseModel>{
        // This version returns an Observable. addTransactionMainThread sends the same
        // TransactionBody as a Retrofit Call.
        return apiCallInterface!!.addTransaction(data)
    }
    fun getRetailers(params: HashMap<String,Any>): Observable<RetailersResponse>{
        // The named argument binds the map to the interface's params parameter. getRetailer and
        // unlockOffer do the same.
        return apiCallInterface!!.getRetailers(params = params)
    }

    fun getRetailer (params: HashMap<String,Any>): Observable<RetailerResponse>{
        return apiCallInterface!!.getRetailer(params = params)
    }

    fun unlockOffer (params: HashMap<String,Any>): Observable<UnlockOfferResponse>{
        return apiCallInterface!!.unlockOffer(params = params)
    }
    fun addTransactionMainThread(data : TransactionBody): Call<TransactionResponseModel>{
        // Returns a Retrofit Call, not an Observable. Nothing is sent until the caller runs
        // execute() or enqueue(), and one Call can be run only once.
        return apiCallInterface!!.addTransactionMainThread(data)
    }
    fun addPaymentLogMainThread(params:HashMap<String, String>): Call<ApiResponse>{
        // Same Call-based style as addTransactionMainThread. The String map goes to the
        // interface's addPaymentLogMainThread unchanged.
        return apiCallInterface!!.addPaymentLogMainThread(params)
    }


}
