/*
 * Shows an order confirmation screen for one product passed in the fragment arguments, as either a
 * shop product or a charity product, and lets the user pay for it with pips. onCreateView reads
 * the arguments, asks ShopViewModel for the order page with the stored token, wires the buttons
 * and registers two LiveData observers. The order page observer reveals the content and calls
 * displayData, which saves the product id in the view model. The pay button later reads that saved
 * id to create the order, and the second observer reports the outcome in a dialog that leads back.
 * Both observers route error code "100" to a fresh login.
 */
package com.prinono.fruitlabapp.view.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.shop.CharityProduct
import com.prinono.fruitlabapp.model.shop.ShopProduct
import com.prinono.fruitlabapp.model.shop.order.OderPageResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.ShopViewModel

import java.util.HashMap

/**
 * The fragment is its own click listener for the back, cancel and pay buttons, dispatching on view
 * id in onClick.
 */
class ConfirmAndPayFragment : Fragment(), View.OnClickListener {
    private lateinit var shopViewModel: ShopViewModel
    /**
     * Set only when the arguments carry a "shopProduct" entry; otherwise it stays null.
     */
    private var shopProduct: ShopProduct? = null
    private var charityProduct: CharityProduct? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_confirm_and_pay, container, false)
        // The view model is scoped to this fragment, so the productId saved in displayData lives
        // as long as the fragment does.
        shopViewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        // requireArguments throws if the fragment was created without a bundle, so callers must
        // always supply one, even when neither product key is in it.
        if (requireArguments().getSerializable("shopProduct") != null) {
            shopProduct = requireArguments().getSerializable("shopProduct") as ShopProduct
        }
        if (requireArguments().getSerializable("charityProduct") != null) {
            charityProduct = requireArguments().getSerializable("charityProduct") as CharityProduct
        }

        if (shopProduct != null) {
            // A missing token or product id is sent as an empty string rather than skipping the
            // request.
            shopViewModel.openOrderPage(
                requireActivity().getToken() ?: "", shopProduct?.productId ?: ""
            )
        }
        // This check is separate from the shop product one, so a bundle carrying both products
        // triggers two order page requests.
        if (charityProduct != null) {
            shopViewModel.openOrderPage(
                requireActivity().getToken() ?: "", charityProduct?.productId ?: ""
            )
        }
        view.findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnPayWithPips).setOnClickListener(this)
        // Each observer delivers to viewLifecycleOwner, so it stops when the view is destroyed.
        observeOderPageResponse()
        observeCreateOrderResponse()
        return view
    }

    private fun observeOderPageResponse() {
        // Every emission first hides the loader, so a Loading then Success sequence ends with no
        // loader. Only Loading shows it again.
        shopViewModel.observeOrderPageResponse().observe(viewLifecycleOwner, Observer {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    requireView().findViewById<ScrollView>(R.id.scrollViewConfirmAndPay).visibility =
                        View.VISIBLE
                    // it.data may be null, and displayData handles that with safe calls
                    // throughout.
                    displayData(it.data)
                }
                Status.Error -> {
                    // "100" signals an expired token
                    if (it.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    } else {
                        // Dismissing the error dialog leaves the screen, since there is nothing to
                        // show without order page data.
                        requireActivity().showErrorDialog(it.message) {
                            requireActivity().onBackPressed()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeCreateOrderResponse() {
        shopViewModel.observeCreateOrderResponse().observe(viewLifecycleOwner, Observer {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    // On a successful order the server message is shown, and dismissing it goes
                    // back.
                    requireActivity().showSuccessDialog(msg = it.message) {
                        requireActivity().onBackPressed()
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    } else {
                        requireActivity().showErrorDialog(it.message) {
                            requireActivity().onBackPressed()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun displayData(oderPageResponse: OderPageResponse?) {

        val product = oderPageResponse?.product
        val userAccountInfo = oderPageResponse?.userAccountInfo
        val paymentIntent = oderPageResponse?.paymentIntent

        // The pay button reads this value, so pressing pay before the order page succeeds sends an
        // empty product id.
        shopViewModel.productId = product?.productId

        // The pips payment section appears only when the response has no paymentIntent.
        if (paymentIntent == null) {
            requireView().findViewById<ConstraintLayout>(R.id.clPipsPaymentLayout).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clPipsPaymentLayout).visibility =
                View.GONE
        }
        GlideApp.with(requireContext()).load(product?.featuredThumbnail ?: "")
            .into(requireView().findViewById<ImageView>(R.id.imgProductThumbnail))

        requireView().findViewById<TextView>(R.id.txtProductName).text = product?.productTitle
        requireView().findViewById<TextView>(R.id.txtBrandName).text = product?.brandTitle
        requireView().findViewById<TextView>(R.id.txtPriceInPips).text =
            product?.pipsRequired?.toString()
        requireView().findViewById<TextView>(R.id.txtPriceToDisplay).text =
            product?.priceToDisplay?.let { "($it)" }
        requireView().findViewById<TextView>(R.id.txtPipsToPayValue).text =
            product?.pipsRequired?.toString()

        // Missing values count as 0. For example, a balance of 40 against 50 required turns the
        // balance red, and a balance of 50 stays yellow.
        if ((userAccountInfo?.flatPipsBalance ?: 0) < (product?.pipsRequired ?: 0)) {
            requireView().findViewById<TextView>(R.id.txtPipsBalanceValue).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.errorRed
                )
            )
        } else {
            requireView().findViewById<TextView>(R.id.txtPipsBalanceValue).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.yellow
                )
            )
        }
        requireView().findViewById<TextView>(R.id.txtPipsBalanceValue).text =
            userAccountInfo?.flatPipsBalance?.toString()

        // totalAmt is null when the balance is missing. Otherwise a balance of 40 minus 50
        // required gives -10.
        val totalAmt: Int? = userAccountInfo?.flatPipsBalance?.minus((product?.pipsRequired ?: 0))
        requireView().findViewById<TextView>(R.id.txtPipsAfterPurchaseValue).text =
            totalAmt?.toString()
        // A null total is compared as 0, so it is coloured yellow while its text is empty. The
        // example total of -10 turns red.
        if ((totalAmt ?: 0) < 0) {
            requireView().findViewById<TextView>(R.id.txtPipsAfterPurchaseValue).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.errorRed
                )
            )
        } else {
            requireView().findViewById<TextView>(R.id.txtPipsAfterPurchaseValue).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.yellow
                )
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBtnBack,
            R.id.btnCancel -> {
                requireActivity().onBackPressed()
            }

            R.id.btnPayWithPips -> {
                val params = HashMap<String, String>()
                // The product id goes under the "productid" key, taken from the view model rather
                // than from the fragment arguments.
                params["productid"] = shopViewModel.productId ?: ""
                // The result comes back through observeCreateOrderResponse, which shows the loader
                // and then a dialog.
                shopViewModel.createOrder(requireActivity().getToken() ?: "", params)
            }

            else -> {}
        }
    }
}
