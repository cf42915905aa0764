/*
 * Shows one order, loaded by the id in the launching intent. It fills in the merchant, shipping,
 * invoice and price details and lets the user pay for the order or delete it. onCreate binds each
 * OrdersViewModel LiveData to a handleResponse overload, chosen by its model type, and to
 * handleTransactionResponse; each switches on Status to toggle the spinner and the pay and cancel
 * buttons. setData renders a loaded order and stores it in the view model, and later handlers read
 * it back through orderResponseModel!!. Paying runs configureApp, then PaymentSdkNew through
 * resultLauncher, then handlePaymentResult; charge results are posted with addTransaction and
 * logged with callTransactionLog, and on failure either is saved in SharedPrefHelper for a
 * network-constrained WorkManager job.
 */
package com.fendalor.testahel.parent.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.fendalor.testahel.parent.R
import com.fendalor.testahel.parent.data.model.ApiResponse
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel
import com.fendalor.testahel.parent.data.model.NewPaymentMoyasar
import com.fendalor.testahel.parent.data.model.OrderResponseModel
import com.fendalor.testahel.parent.data.model.PaymentMoyserMigrate
import com.fendalor.testahel.parent.data.model.ProductModel
import com.fendalor.testahel.parent.data.model.TransactionBody
import com.fendalor.testahel.parent.data.model.TransactionResponseModel
import com.fendalor.testahel.parent.data.model.utils.Status
import com.fendalor.testahel.parent.data.remote.ApiCallService
import com.fendalor.testahel.parent.data.remote.Repository
import com.fendalor.testahel.parent.databinding.ActivityOrderDetailsBinding
import com.fendalor.testahel.parent.ui.adapter.OrderDetailsAdapter
import com.fendalor.testahel.parent.ui.viewModel.OrdersViewModel
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory
import com.fendalor.testahel.parent.ui.widget.BaseActivity
import com.fendalor.testahel.parent.ui.widget.BaseFragment
import com.fendalor.testahel.parent.utils.GetObjectGson
import com.fendalor.testahel.parent.utils.LocaleHelper
import com.fendalor.testahel.parent.utils.PaymentLogWorker
import com.fendalor.testahel.parent.utils.ResourceProvider
import com.fendalor.testahel.parent.utils.SharedPrefHelper
import com.fendalor.testahel.parent.utils.TransactionWorker
import com.fendalor.testahel.parent.utils.Utils
import company.tap.gosellapi.internal.api.callbacks.GoSellError
import company.tap.gosellapi.internal.api.enums.ChargeStatus
import company.tap.gosellapi.internal.api.models.PhoneNumber
import company.tap.gosellapi.open.controllers.SDKSession
import company.tap.gosellapi.open.controllers.ThemeObject
import company.tap.gosellapi.open.enums.AppearanceMode
import company.tap.gosellapi.open.models.Customer
import java.util.Calendar
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Implements View.OnClickListener only for the toolbar close button, which adjustViews wires to
 * this activity and onClick handles.
 */
class OrderDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set once in onCreate before anything else touches it, and every later access uses !!, so no
     * view code may run before setContentView.
     */
    private var activityOrderDetailsBinding: ActivityOrderDetailsBinding? = null
    /**
     * Created empty in adjustViews and refilled by setData on every successful order load.
     */
    private var mAdapter: OrderDetailsAdapter? = null
    private lateinit var mViewModel: OrdersViewModel
    /**
     * From the "order_id" extra, defaulting to 0; used by the duplicate-transaction check,
     * checkOrder, deleteOrder and every log map.
     */
    private var orderId = 0
    private var openPayment = false
    /**
     * Set to true by onFailedPaymentMoyaser and to false on a "paid" result. It decides whether a
     * successful transaction post shows the server message as a failure toast or the purchase
     * dialog, so a recorded failed charge is not reported as a purchase.
     */
    private var showError = false
    /**
     * When true, closing or going back opens OrdersActivity before finishing, instead of only
     * returning to the previous screen.
     */
    private var fromCart = false
    private var sdkSession: SDKSession? = null
    /**
     * Holds the last transaction built from a payment result, so that if posting it fails, the
     * same body can be saved with SharedPrefHelper.addTransaction for TransactionWorker.
     */
    private var transactionBody: TransactionBody? = null
    /**
     * A snapshot of stored transactions, assigned only in onCreate, that
     * checkCurrentOrderTransaction scans. A body saved later in this session is not in it until
     * the activity is recreated.
     */
    private var currentTransactions: ArrayList<TransactionBody>? = null


    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityOrderDetailsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        // Must follow setContentView, because it dereferences the binding and creates mAdapter,
        // which setData needs.
        adjustViews()

        // The provider keeps one OrdersViewModel across configuration changes, so the observers
        // registered below receive its latest value again when the activity is recreated.
        mViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Repository(
                    ResourceProvider(this), ApiCallService.getInstance(this)?.api
                )
            )
        ).get(OrdersViewModel::class.java)
        // Each of the five observers skips null values. Kotlin picks the handleResponse overload
        // from the static type of each LiveData's value.
        mViewModel.orderResponse().observe(this) { response ->
            if (response != null) {
                handleResponse(response)
            }
        }

        // Carries the result of checkOrder, which completeOrder triggers only for integrated
        // orders.
        mViewModel.checkResponse().observe(this) { response ->
            if (response != null) {
                handleResponse(response)
            }
        }

        // Carries the result of addTransaction, called after a paid or a non-timeout failed
        // charge.
        mViewModel.transactionResponse().observe(this) { response ->
            if (response != null) {
                handleResponse(response)
            }
        }

        // Carries the result of deleteOrder and goes to the ApiResponse overload.
        mViewModel.destroyResponse().observe(this) { response ->
            if (response != null) {
                handleResponse(response)
            }
        }

        // Carries the result of callTransactionLog; only its failures matter.
        mViewModel.transactionLogResponseResponseModelMutableLiveData.observe(this) { response ->
            if (response != null) {
                handleTransactionResponse(response)
            }
        }

        orderId = intent.getIntExtra("order_id", 0)
        openPayment = intent.getBooleanExtra("open_payment", false)
        fromCart = intent.getBooleanExtra("from_cart", false)
        // Lifecycle-bound observers are notified only once the activity is started, so setData
        // runs after currentTransactions below has been assigned.
        mViewModel.getOrder(intent.getIntExtra("order_id", 0))
        currentTransactions = SharedPrefHelper.getTransactions(this)
    }

    /**
     * Handles the result of checkOrder. SUCCESS with a non-null checkCartModel goes on to payment.
     * SUCCESS with no model, or any failure, restores the buttons and shows a toast. Every restore
     * path reads orderResponseModel!!.data!!, so it relies on setData having already run, which is
     * when completeOrder becomes clickable.
     */
    private fun handleResponse(response: CheckCartResponseModel) {
        when (response.status) {
            // INVISIBLE keeps completeOrder's space in the layout, while cancelOrder is removed
            // with GONE.
            Status.LOADING -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.INVISIBLE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
            }

            Status.SUCCESS -> {
                if (response.checkCartModel != null) {
                    configureApp()
                } else {
                    activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                    activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
                    // cancelOrder comes back only for integrated orders (isIntegrated == 1). The
                    // same rule is repeated in every path that restores the buttons.
                    if (mViewModel.orderResponseModel!!.data!!.isIntegrated == 1) {
                        activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
                    }
                    Utils.showFailedToast(this, response.message)

                }
            }

            Status.SERVER_ERROR, Status.ERROR -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
                if (mViewModel.orderResponseModel!!.data!!.isIntegrated == 1) {
                    activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
                }
                Utils.showFailedToast(this, getString(R.string.error_happened_try_again))
            }

            Status.NO_INTERNET -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
                if (mViewModel.orderResponseModel!!.data!!.isIntegrated == 1) {
                    activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
                }
                Utils.showFailedToast(this, getString(R.string.no_internet_connection))

            }


            else -> {

            }


        }
    }

    /**
     * Only failures of the log call act: the entry held as mViewModel.currentLog is saved and
     * PaymentLogWorker is queued. LOADING and SUCCESS do nothing.
     */
    private fun handleTransactionResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {

            Status.SERVER_ERROR, Status.ERROR -> {
                SharedPrefHelper.addPaymentLog(mViewModel.currentLog, this)
                startPaymentLogWorkManager()
            }

            Status.NO_INTERNET -> {
                SharedPrefHelper.addPaymentLog(mViewModel.currentLog, this)
                startPaymentLogWorkManager()
            }

            else -> {

            }


        }


    }

    /**
     * Handles the result of deleteOrder. On success it reloads the order, so the order handler can
     * show the deleted message when the server returns no data. Failures hide both buttons instead
     * of restoring them.
     */
    private fun handleResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                activityOrderDetailsBinding!!.completeOrder.visibility = View.INVISIBLE
                activityOrderDetailsBinding!!.spinKit.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE

            }

            Status.SUCCESS -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                mViewModel.getOrder(intent.getIntExtra("order_id", 0))
                Utils.showSuccessToast(this, getString(R.string.order_deleted))

            }

            Status.SERVER_ERROR, Status.ERROR -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                Utils.showFailedToast(this, getString(R.string.error_happened_try_again))
            }

            Status.NO_INTERNET -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                Utils.showFailedToast(this, getString(R.string.no_internet_connection))
            }


            else -> {

            }


        }
    }

    /**
     * Handles the result of addTransaction. SUCCESS reloads the order so its new status and
     * buttons appear, and picks the message with showError. Failures save transactionBody, queue
     * TransactionWorker, send a fail log and leave both buttons hidden, so no second payment can
     * start from this screen.
     */
    private fun handleResponse(apiResponse: TransactionResponseModel) {
        when (apiResponse.status) {
            Status.LOADING -> {
                activityOrderDetailsBinding!!.completeOrder.visibility = View.INVISIBLE
                activityOrderDetailsBinding!!.spinKit.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE

            }

            Status.SUCCESS -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                mViewModel.getOrder(intent.getIntExtra("order_id", 0))
                if (showError) {
                    Utils.showFailedToast(this, apiResponse.message)

                } else {
                    Utils.showAlertDialog(
                        this,
                        getString(R.string.purchased_successfully),
                        getString(R.string.purchase_message)
                    )

                }
            }

            Status.SERVER_ERROR, Status.ERROR -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                // transactionBody is the body built in handleCompletedPayment or
                // onFailedPaymentMoyaser just before addTransaction was called.
                SharedPrefHelper.addTransaction(transactionBody, this)
                startTransactionWorkManager()
                sendFailLog("backend error")


                Utils.showFailedToast(this, getString(R.string.error_happened_try_again))

            }

            Status.NO_INTERNET -> {
                activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                SharedPrefHelper.addTransaction(transactionBody, this)
                startTransactionWorkManager()
                sendFailLog("no internet connection")
                Utils.showFailedToast(this, getString(R.string.no_internet_connection))

            }


            else -> {

            }


        }
    }


    /**
     * Builds a one-time request that WorkManager holds until a network is connected and keeps
     * across app restarts. No unique work name is used, so each call enqueues a separate request.
     */
    private fun startTransactionWorkManager() {
        val constraints: Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest: WorkRequest =
            OneTimeWorkRequest.Builder(TransactionWorker::class.java).setConstraints(constraints)
                .build()
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    /**
     * Same constraint and enqueue pattern as startTransactionWorkManager, but for
     * PaymentLogWorker.
     */
    private fun startPaymentLogWorkManager() {
        val constraints: Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest: WorkRequest =
            OneTimeWorkRequest.Builder(PaymentLogWorker::class.java).setConstraints(constraints)
                .build()
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    /**
     * Returns true when any stored transaction has this orderId; entries with a null orderId never
     * match, and an empty list gives false. Example: stored orderIds [7, null] with orderId 7 give
     * true. The loop does not stop at the first match, which does not change the result.
     */
    private fun checkCurrentOrderTransaction(): Boolean {
        var exist = false
        currentTransactions!!.forEach {
            if (it.orderId != null && it.orderId == orderId) {
                exist = true
            }

        }

        return exist
    }


    /**
     * Two when blocks: the first handles only LOADING, hiding every content section and showing
     * the center progress bar; the second handles the remaining states. SUCCESS with null data is
     * treated as a deleted order. Errors show tryAgainText, which reloads through adjustViews'
     * listener.
     */
    private fun handleResponse(response: OrderResponseModel) {
        when (response.status) {
            Status.LOADING -> {
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.centerProgressBar.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.recycler.visibility = View.GONE
                activityOrderDetailsBinding!!.constraintLayout2.visibility = View.GONE
                activityOrderDetailsBinding!!.constraintLayout3.visibility = View.GONE
                activityOrderDetailsBinding!!.textView.visibility = View.GONE
                activityOrderDetailsBinding!!.priceDetailsText.visibility = View.GONE
                activityOrderDetailsBinding!!.constraintLayout9.visibility = View.GONE

            }

            else -> {

            }
        }
        when (response.status) {
            Status.SUCCESS -> {
                activityOrderDetailsBinding!!.centerProgressBar.visibility = View.GONE
                // Content sections stay hidden from the LOADING state; only the message text is
                // shown.
                if (response.data == null) {
                    activityOrderDetailsBinding!!.noInternetText.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.noInternetText.setText(R.string.oder_deleted)
                } else {
                    activityOrderDetailsBinding!!.recycler.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.recycler.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.constraintLayout2.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.constraintLayout3.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.textView.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.priceDetailsText.visibility = View.VISIBLE
                    activityOrderDetailsBinding!!.constraintLayout9.visibility = View.VISIBLE
                    setData(response)
                }

            }

            // Only the recycler is hidden here; other sections keep their current visibility,
            // which on a first load is GONE from LOADING.
            Status.SERVER_ERROR, Status.ERROR -> {
                activityOrderDetailsBinding!!.recycler.visibility = View.GONE
                activityOrderDetailsBinding!!.centerProgressBar.visibility = View.GONE
                activityOrderDetailsBinding!!.noInternetText.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.noInternetText.setText(R.string.error_happened_try_again)
                activityOrderDetailsBinding!!.tryAgainText.visibility = View.VISIBLE
            }

            Status.NO_INTERNET -> {
                activityOrderDetailsBinding!!.recycler.visibility = View.GONE
                activityOrderDetailsBinding!!.centerProgressBar.visibility = View.GONE
                activityOrderDetailsBinding!!.noInternetText.setText(R.string.no_internet_connection)
                activityOrderDetailsBinding!!.noInternetText.visibility = View.VISIBLE
                activityOrderDetailsBinding!!.tryAgainText.visibility = View.VISIBLE


            }

            else -> {

            }
        }

    }

    /**
     * Fills every detail view from response.data and decides the button state, then stores the
     * response in the view model as the last step.
     */
    private fun setData(response: OrderResponseModel) {
        // Status codes are compared as strings. Only "3" and "4" show invoice fields, and each
        // field is hidden again when its value is null.
        if (response.data.orderStatusCode == "3" || response.data.orderStatusCode == "4") {
            activityOrderDetailsBinding!!.invoiceNumber.visibility = View.VISIBLE
            activityOrderDetailsBinding!!.invoiceNumberText.visibility = View.VISIBLE
            activityOrderDetailsBinding!!.invoiceDate.visibility = View.VISIBLE
            if (response.data.billNumber != null) {
                activityOrderDetailsBinding!!.invoiceNumber.text =
                    String.format("%s", response.data.billNumber)
            } else {
                activityOrderDetailsBinding!!.invoiceNumber.visibility = View.GONE
                activityOrderDetailsBinding!!.invoiceNumberText.visibility = View.GONE
            }
            // billDate and orderDate are strings parsed with toLong, so they must hold whole
            // numbers; a non-numeric value throws NumberFormatException, and a null orderDate
            // throws at !!.
            if (response.data.billDate != null) {
                activityOrderDetailsBinding!!.invoiceDate.text = String.format(
                    "%s%s",
                    getString(R.string.invoice_date),
                    Utils.convertToDeviceDateFormat(response.data.billDate!!.toLong())
                )
            } else {
                activityOrderDetailsBinding!!.invoiceDate.visibility = View.GONE
            }

        } else {
            activityOrderDetailsBinding!!.invoiceNumber.visibility = View.GONE
            activityOrderDetailsBinding!!.invoiceNumberText.visibility = View.GONE
            activityOrderDetailsBinding!!.invoiceDate.visibility = View.GONE
        }
        activityOrderDetailsBinding!!.name.text = response.data.merchantName
        activityOrderDetailsBinding!!.orderDate.text =
            Utils.convertToDateFormat(response.data.orderDate!!.toLong())
        activityOrderDetailsBinding!!.orderTime.text =
            Utils.convertToTimeFormat(response.data.orderDate!!.toLong())
        activityOrderDetailsBinding!!.orderEmail.text = response.data.shippingAddress.email
        activityOrderDetailsBinding!!.orderPhone.text =
            String.format(
                "%s%s",
                response.data.shippingAddress.countryCode,
                response.data.shippingAddress.phoneNumber
            )
        activityOrderDetailsBinding!!.orderAddress.text = response.data.shippingAddress.address
        activityOrderDetailsBinding!!.orderMerchant.text = response.data.merchantName
        activityOrderDetailsBinding!!.status.text = response.data.getOrderStatus(this)
        activityOrderDetailsBinding!!.status.setTextColor(Utils.getColorForStatusText(response.data.orderStatusCode))

        activityOrderDetailsBinding!!.orderCity.text = response.data.getCityName(this)

        // price and totalPrice both show totalPrice, the same field configureApp charges, while
        // the breakdown below is derived from orderTotalPrice.
        activityOrderDetailsBinding!!.price.text = response.data.getPrice(
            this, response.data.totalPrice
        )



        activityOrderDetailsBinding!!.totalPrice.text = response.data.getPrice(
            this, response.data.totalPrice
        )

        // The net amount excludes taxes and shipping. Example: orderTotalPrice 115,
        // orderTotalTaxes 15 and shippingCost 10 give orderPrice 90, totalPriceForVat 100 and
        // vatPrice 15.
        activityOrderDetailsBinding!!.orderPrice.text = response.data.getPrice(
            this,
            response.data.orderTotalPrice.toFloat() - response.data.orderTotalTaxes.toFloat() - response.data.shippingCost.toFloat()
        )
        activityOrderDetailsBinding!!.totalPriceForVat.text = response.data.getPrice(
            this, response.data.orderTotalPrice.toFloat() - response.data.orderTotalTaxes.toFloat()
        )
        activityOrderDetailsBinding!!.vatPrice.text = response.data.getPrice(
            this, response.data.orderTotalTaxes.toFloat()
        )
        // Orders without physical items hide delivery cost, address, city and their lines. Nothing
        // here sets those views VISIBLE again, so they stay hidden for the life of the activity.
        if (response.data.isIncludingPhysical) {
            activityOrderDetailsBinding!!.deliveryPrice.text = response.data.getPrice(
                this, response.data.shippingCost.toFloat()
            )
        } else {
            activityOrderDetailsBinding!!.deliveryPrice.visibility = View.GONE
            activityOrderDetailsBinding!!.deliveryPriceText.visibility = View.GONE
            activityOrderDetailsBinding!!.line10.visibility = View.GONE
            activityOrderDetailsBinding!!.orderAddress.visibility = View.GONE
            activityOrderDetailsBinding!!.orderAddressText.visibility = View.GONE
            activityOrderDetailsBinding!!.orderCity.visibility = View.GONE
            activityOrderDetailsBinding!!.orderCityText.visibility = View.GONE
            activityOrderDetailsBinding!!.line6.visibility = View.GONE
            activityOrderDetailsBinding!!.line7.visibility = View.GONE
        }
        // A null or empty merchantImage falls back to im_avatar directly; otherwise loadImage is
        // called with im_avatar as its last argument.
        if (response.data.merchantImage != null) {
            if (response.data.merchantImage!!.isNotEmpty()) {

                Utils.loadImage(
                    this,
                    activityOrderDetailsBinding!!.circleImageView,
                    response.data.merchantImage,
                    R.drawable.im_avatar
                )
            } else {
                activityOrderDetailsBinding!!.circleImageView.setImageResource(R.drawable.im_avatar)
            }
        } else {
            activityOrderDetailsBinding!!.circleImageView.setImageResource(R.drawable.im_avatar)
        }


        // Replaces the bare order_number title set in adjustViews with the label followed by this
        // order's number.
        activityOrderDetailsBinding!!.toolbar.tvTitle.text = String.format(
            "%s %s",
            getString(R.string.order_number),
            response.data.orderNumber
        )
        // Clearing first keeps reloads after a delete or payment from appending duplicate rows.
        // The cast requires products to be an ArrayList at runtime.
        mAdapter!!.clearCart()
        mAdapter!!.addCarts(response.data.products as ArrayList<ProductModel?>)
        // The status view's background must be a GradientDrawable, or this cast throws
        // ClassCastException; its color is changed in place.
        val gradientDrawable =
            activityOrderDetailsBinding!!.status.background as GradientDrawable
        gradientDrawable.setColor(Utils.getColorForStatus(response.data.orderStatusCode))
        // Only codes "1" and "2" can be paid. Even then, a stored transaction for this order hides
        // both buttons so the same order is not charged twice.
        if (response.data.orderStatusCode == "1" || response.data.orderStatusCode == "2") {
            if (checkCurrentOrderTransaction()) {
                activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
            } else {
                activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
                if (response.data.isIntegrated == 1) {
                    activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
                }
            }

        } else {
            activityOrderDetailsBinding!!.completeOrder.visibility = View.GONE
            activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
        }
        // Every later handler reads this through orderResponseModel!!.data!!.
        mViewModel.setOrderResponseModel(response)
    }

    /**
     * Only close_container is handled, with the same fromCart rule as onBackPressed; other ids are
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_container -> {
                if (fromCart) {
                    startActivity(Intent(this, OrdersActivity::class.java))
                }
                finish()
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        if (fromCart) {
            startActivity(Intent(this, OrdersActivity::class.java))
        }
        finish()
    }

    override fun addFragment(newFragment: BaseFragment, preFragment: BaseFragment) {}

    /**
     * Wires the toolbar, list, retry text, fonts and both action buttons. onCreate calls it right
     * after setContentView.
     */
    private fun adjustViews() {
        activityOrderDetailsBinding!!.toolbar.closeContainer.visibility = View.VISIBLE
        activityOrderDetailsBinding!!.toolbar.closeContainer.setOnClickListener(this)
        activityOrderDetailsBinding!!.toolbar.tvTitle.visibility = View.VISIBLE
        activityOrderDetailsBinding!!.toolbar.tvTitle.setText(R.string.order_number)
        activityOrderDetailsBinding!!.recycler.isNestedScrollingEnabled = false
        activityOrderDetailsBinding!!.recycler.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderDetailsAdapter(ArrayList(), this)
        activityOrderDetailsBinding!!.recycler.adapter = mAdapter

        // Hides the error views and reloads; the order handler then shows the progress bar through
        // LOADING.
        activityOrderDetailsBinding!!.tryAgainText.setOnClickListener {
            activityOrderDetailsBinding!!.tryAgainText.visibility = View.GONE
            activityOrderDetailsBinding!!.noInternetText.visibility = View.GONE
            mViewModel.getOrder(intent.getIntExtra("order_id", 0))
        }

        val typeface = ResourcesCompat.getFont(this, R.font.neo_sans_arabic_bold)
        activityOrderDetailsBinding!!.name.typeface = typeface
        activityOrderDetailsBinding!!.price.typeface = typeface
        activityOrderDetailsBinding!!.orderDateText.typeface = typeface
        activityOrderDetailsBinding!!.orderTimeText.typeface = typeface
        activityOrderDetailsBinding!!.orderPhoneText.typeface = typeface
        activityOrderDetailsBinding!!.orderEmailText.typeface = typeface
        activityOrderDetailsBinding!!.orderAddressText.typeface = typeface
        activityOrderDetailsBinding!!.orderCityText.typeface = typeface
        activityOrderDetailsBinding!!.orderMerchantText.typeface = typeface
        activityOrderDetailsBinding!!.textView.typeface = typeface
        activityOrderDetailsBinding!!.priceDetailsText.typeface = typeface
        activityOrderDetailsBinding!!.orderPriceText.typeface = typeface
        activityOrderDetailsBinding!!.vatTotalPriceText.typeface = typeface
        activityOrderDetailsBinding!!.deliveryPriceText.typeface = typeface
        activityOrderDetailsBinding!!.totalPriceText.typeface = typeface
        activityOrderDetailsBinding!!.totalPrice.typeface = typeface

        // Non-integrated orders go straight to payment. Integrated orders first call checkOrder,
        // and only a SUCCESS with a checkCartModel in the check handler opens payment.
        activityOrderDetailsBinding!!.completeOrder.setOnClickListener {
            activityOrderDetailsBinding!!.completeOrder.visibility = View.INVISIBLE
            activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
            activityOrderDetailsBinding!!.spinKit.visibility = View.VISIBLE
            if (mViewModel.orderResponseModel!!.data!!.isIntegrated != 1) {
                configureApp()
            } else {
                mViewModel.checkOrder(orderId.toInt())
            }

        }
        // Asks for confirmation first; only the positive action hides the buttons and sends
        // deleteOrder, whose result arrives through destroyResponse.
        activityOrderDetailsBinding!!.cancelOrder.setOnClickListener {
            Utils.showAlertDialog(
                this,
                getString(R.string.delete_order),
                getString(R.string.delete_order_body),
                getString(R.string.cancel),
                getString(R.string.delete)
            ) { _, _ ->
                activityOrderDetailsBinding!!.completeOrder.visibility = View.INVISIBLE
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.GONE
                activityOrderDetailsBinding!!.spinKit.visibility = View.VISIBLE
                mViewModel.deleteOrder(orderId)

            }.show()
        }

    }

    /**
     * Called from the completeOrder click for non-integrated orders, and from the check handler
     * for integrated ones.
     */
    private fun configureApp() {
        // A missing order or total sends 0. roundToInt rounds the result of the float multiply to
        // the nearest unit, e.g. 12.5 becomes 1250.
        val intent = Intent(this, PaymentSdkNew::class.java)
        // amount is sent in the smallest currency unit
        intent.putExtra(PaymentSdkNew.AMOUNT, ((mViewModel.orderResponseModel?.data?.totalPrice ?: 0f) * 100).roundToInt())
        // The outcome comes back through resultLauncher.
        resultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. RESULT_OK parses the
     * PAYMENT_RESULT extra, or an empty string when it is missing; any other code passes null.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                handlePaymentResult(GetObjectGson.getPaymentResult(data?.getStringExtra(PaymentSdkNew.PAYMENT_RESULT) ?: ""))
            } else {
                // Handle any other case
                handlePaymentResult(null)
            }
        }

    /**
     * A null result restores the buttons with no toast and no log. AGREED requires a non-null
     * payment, otherwise !! throws. FAILED passes null to onFailedPaymentMoyaser, which takes its
     * timeout branch and logs "timed out". CANCELED and unknown statuses are handled alike.
     */
    fun handlePaymentResult(result: PaymentMoyserMigrate?) {
        result?.let {

            // Handling of any case of completed payments
            if (it.paymentStatus == PaymentSdkNew.AGREED) {
                // means payment is completed
                handleCompletedPayment(payment = it.payment!!)
            } else if (it.paymentStatus == PaymentSdkNew.FAILED) {
                // means payment failed
                onFailedPaymentMoyaser(null)
            } else if (it.paymentStatus == PaymentSdkNew.CANCELED) {
                // means payment canceled
                onCanceledPayment()
            } else {
                // Returned with an unknown status
                onCanceledPayment()
            }

        } ?: kotlin.run {
            activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
            if (mViewModel.orderResponseModel!!.data!!.isIntegrated == 1) {
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
            }
            activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
        }
    }

    /**
     * Restores the buttons and shows a toast; no transaction is posted and no server log is sent.
     */
    private fun onCanceledPayment() {
        activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
        if (mViewModel.orderResponseModel!!.data!!.isIntegrated == 1) {
            activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
        }
        activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
        Utils.showFailedToast(
            this,
            getString(R.string.session_canceled)
        )
        Log.d(TAG, "sessionCancelled: ")
    }

    /**
     * Only a "paid" status records a transaction. Both other branches go to onFailedPaymentMoyaser
     * with the same payment. Clearing showError makes the later transaction SUCCESS show the
     * purchase dialog.
     */
    fun handleCompletedPayment(payment: NewPaymentMoyasar) {
        if (payment.paymentStatus == "paid") {
            showError = false
            Log.d(TAG, "paymentSucceed: ")
            transactionBody = TransactionBody()
            transactionBody?.orderId = intent.getIntExtra("order_id", 0)
            transactionBody?.account =  "testahel"
            transactionBody?.chargeId = payment.id
            transactionBody?.paymentGateway = "moyasar"
            // sendSuccessLog runs at once, whatever the outcome of the transaction post that
            // handleResponse(TransactionResponseModel) reports later.
            mViewModel.addTransaction(transactionBody)
            sendSuccessLog(payment)
        } else if (payment.paymentStatus == "failed") {
            onFailedPaymentMoyaser(payment)
        }else {
            onFailedPaymentMoyaser(payment)
        }
    }

    /**
     * Sets showError first, so a following transaction SUCCESS shows the server message. A
     * non-null payment whose status is not the TIMEDOUT string is recorded with its charge id and
     * logged, and the buttons stay hidden until the transaction response reloads the order. A null
     * payment, or a timed-out one, restores the buttons and logs "timed out".
     */
    private fun onFailedPaymentMoyaser(payment: NewPaymentMoyasar?) {
        showError = true
        Utils.showFailedToast(
            this,
            getString(R.string.payment_failed)
        )

        if (payment != null && payment.paymentStatus != ChargeStatus.TIMEDOUT.toString()) {
            Log.d(
                TAG,
                "paymentFailed: ${payment.paymentStatus} ${payment.id}"
            )
            transactionBody = TransactionBody()
            transactionBody?.orderId = intent.getIntExtra("order_id", 0)
            transactionBody?.account =  "testahel"
            transactionBody?.chargeId = payment.id
            transactionBody?.paymentGateway = "tap"
            mViewModel.addTransaction(transactionBody)
            sendFailLogWithChargeId(payment.paymentStatus, payment.id)
        } else {
            activityOrderDetailsBinding!!.completeOrder.visibility = View.VISIBLE
            if (mViewModel.orderResponseModel?.data?.isIntegrated == 1) {
                activityOrderDetailsBinding!!.cancelOrder.visibility = View.VISIBLE
            }
            activityOrderDetailsBinding!!.spinKit.visibility = View.GONE
            sendFailLog("timed out")
        }


    }

    /**
     * Builds a goSell Customer from the loaded order: shipping email and phone, the merchant name
     * as first name, and JSON metadata with the order id and the current time in milliseconds. It
     * reads orderResponseModel!!, so it needs a loaded order.
     */
    private fun getCustomer(): Customer {

        val metaData = HashMap<String, String>()
        metaData["order_id"] = orderId.toString()
        metaData["date"] = Calendar.getInstance().timeInMillis.toString()
        // The String map becomes a JSON object string such as {"order_id":"7","date":"..."}; key
        // order is not fixed.
        val obj = JSONObject(metaData as Map<*, *>)

        val customerBuilder = Customer.CustomerBuilder(null)
        val customer: Customer =
            customerBuilder.email(mViewModel.orderResponseModel!!.data!!.shippingAddress.email)
                .firstName(mViewModel.orderResponseModel!!.data!!.merchantName)
                .metadata(obj.toString())
                .phone(
                    PhoneNumber(
                        mViewModel.orderResponseModel!!.data!!.shippingAddress.countryCode,
                        mViewModel.orderResponseModel!!.data!!.shippingAddress.phoneNumber,
                    )
                )
                .build()
        return customer
    }


    /**
     * Configures the shared ThemeObject singleton: windowed appearance, with the language taken
     * from LocaleHelper.
     */
    private fun configureSDKThemeObject() {
        ThemeObject.getInstance().setAppearanceMode(AppearanceMode.WINDOWED_MODE)
            .setSdkLanguage(LocaleHelper.getLanguage(this))
    }

    /**
     * Every value is a string. The map goes through callTransactionLog, and if that call fails,
     * handleTransactionResponse saves it for PaymentLogWorker.
     */
    private fun sendFailLogWithChargeId(message: String,chargeId: String) {
        val map = HashMap<String, String>()
        map["order_id"] = orderId.toString()
        map["date"] = Utils.getTime().toString()
        map["status"] = "error"
        map["charge_id"] = chargeId
        map["error"] = message
        map["account"] = "testahel"
        mViewModel.callTransactionLog(map)
    }

    /**
     * charge_id is the literal text "null", so the key is present even without a charge.
     */
    private fun sendFailLog(message: String) {
        val map = HashMap<String, String>()
        map["order_id"] = orderId.toString()
        map["date"] = Utils.getTime().toString()
        map["status"] = "error"
        map["error"] = message
        map["charge_id"] = "null"
        map["account"] = "testahel"

        mViewModel.callTransactionLog(map)
    }

    /**
     * A null error leaves out the "error" key; otherwise code, message and body are joined with
     * spaces, for example "401 Unauthorized {...}".
     */
    private fun sendFailLog(error: GoSellError?) {
        val map = HashMap<String, String>()
        map["order_id"] = orderId.toString()
        map["date"] = Utils.getTime().toString()
        map["status"] = "error"
        map["charge_id"] = "null"
        error?.let {
            map["error"] = "${it.errorCode} ${it.errorMessage} ${it.errorBody}"
        }
        map["account"] = "testahel"
        mViewModel.callTransactionLog(map)
    }

    /**
     * Unlike the failure logs, this map has no "error" key and carries the charge's real id.
     */
    private fun sendSuccessLog(charge: NewPaymentMoyasar) {
        val map = HashMap<String, String>()
        map["order_id"] = orderId.toString()
        map["charge_id"] = charge.id
        map["date"] = Utils.getTime().toString()
        map["status"] = "success"
        map["account"] = "testahel"
        mViewModel.callTransactionLog(map)
    }

    companion object {
        /**
         * Tag shared by the payment-flow Log.d calls.
         */
        private const val TAG = "PaymentLog"
    }

}
