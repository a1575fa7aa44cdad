/*
 * Runs the account-creation screen. It fills the gender and country spinners from view-model
 * lists, checks every form field when Create Account is tapped and, if all pass, sends a string
 * map of form and device data to the view model's registerUser. Spinner listeners keep
 * selectedGender and selectedCountry in step with the UI, with index 0 of each list held by a
 * "Select" placeholder that maps to null and fails validation. The registration status LiveData
 * then shows or hides a loader, shows an error dialog, or on success hands off to
 * VerifyEmailFragment through the host activity. The host activity must be both a BaseActivity and
 * a FragmentCallback, because the code casts it to each without checking.
 */
package com.prinono.fruitlabapp.view.registerUser

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.CountryArrayAdapter
import com.prinono.fruitlabapp.adapter.GenderArrayAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.model.register.GenderModel
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.isValidEmail
import com.prinono.fruitlabapp.utility.openLink
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.RegisterUserViewModel
import com.google.android.material.textfield.TextInputEditText
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Form selections live in fields, not in the spinners. The spinner listeners and list observers
 * must therefore be in place before the submit handler reads selectedCountry and selectedGender.
 */
class RegisterUserFragment : Fragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with any other fragment of
     * the same activity that asks for RegisterUserViewModel.
     */
    private lateinit var registerUserViewModel: RegisterUserViewModel

    /**
     * Both adapters start empty and are refilled by the list observers. Their lists carry the
     * placeholder at index 0, so adapter positions match spinner positions one to one.
     */
    lateinit var genderArrayAdapter: GenderArrayAdapter
    lateinit var countryArrayAdapter: CountryArrayAdapter

    /**
     * Holds the payload of the last successful registration; only the Success branch of
     * observeRegistrationStatus sets it.
     */
    var registrationResponse: LoginResponse? = null

    private var selectedCountry: CountryModel? = null
    private var selectedGender: GenderModel? = null
    /**
     * Device country code in upper case, set in onCreateView. getCountryList compares it with each
     * CountryModel.countryCode to preselect the country spinner.
     */
    private var country: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var googleId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_account, container, false)

        // The ViewModel is obtained here rather than in onViewCreated because getCountryList and
        // getGenderList, called next, already use it.
        registerUserViewModel =
            ViewModelProvider(requireActivity()).get(RegisterUserViewModel::class.java)

        // These observers are registered before the adapters are created further down. LiveData
        // only delivers values once the view lifecycle has started, which happens after
        // onCreateView returns, so the adapters exist by the time the callbacks run.
        getCountryList()
        getGenderList()

        view.findViewById<Button>(R.id.createAccountBtn).setOnClickListener {

            hideKeyboard()
            // validate checks every field and marks each failure. The map is built and sent only
            // when all checks pass.
            if (validate()) {
                val body = hashMapOf<String, String>()

                // After validate passes, both selections are non-null, so on this path the
                // empty-string fallbacks are not used.
                body["countryid"] = selectedCountry?.countryId ?: ""
                body["genderid"] = selectedGender?.genderId ?: ""
                body["firstname"] =
                    requireView().findViewById<EditText>(R.id.editFirstName).text.toString().trim()
                body["lastname"] =
                    requireView().findViewById<EditText>(R.id.editLastName).text.toString().trim()
                body["displayname"] =
                    requireView().findViewById<EditText>(R.id.editDisplayName).text.toString()
                        .trim()
                // The date picker callback below writes this field in yyyy-MM-dd form, so that
                // form is what gets sent.
                body["birth_date"] =
                    requireView().findViewById<EditText>(R.id.editDateOfBirth).text.toString()
                        .trim()
                body["email"] =
                    requireView().findViewById<EditText>(R.id.editEmail).text.toString().trim()
                // Trimmed in the same way as in isValidPassword and isValidConfirmPassword, so the
                // value sent is the value that was checked.
                body["password"] = requireView().findViewById<TextInputEditText>(R.id.editPassword).text.toString()
                    .trim()
                // Per-device identifier read from the system secure settings.
                body["deviceid"] = Settings.Secure.getString(
                    requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                body["devicename"] = Build.DEVICE
                body["devicemodel"] = Build.MODEL
                // API level as text, for example "33" on an API 33 device.
                body["deviceosversion"] = Build.VERSION.SDK_INT.toString()
                body["deviceplatform"] = "Android"

               // The outcome comes back through observeRegisterUserStatus, which
               // observeRegistrationStatus subscribes to in onViewCreated.
               registerUserViewModel.registerUser(body)

            }

        }

        // The picker opens on today's date and writes the chosen day into the date-of-birth field.
        view.findViewById<EditText>(R.id.editDateOfBirth).setOnClickListener {

            val c = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // A fresh calendar at the current instant. Only its date fields are replaced,
                    // and the format prints no time, so the time of day does not matter.
                    val calendar = Calendar.getInstance()

                    calendar.set(Calendar.DATE, dayOfMonth)
                    // DatePicker months and Calendar.MONTH both count from 0, so the value is
                    // passed through unchanged. Picking 5 March 2001 gives month 2 and prints
                    // "2001-03-05".
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.YEAR, year)
                    val strDate: String = sdf.format(calendar.time)
                    requireView().findViewById<EditText>(R.id.editDateOfBirth).setText(strDate)
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }

        genderArrayAdapter = GenderArrayAdapter(requireContext(), arrayListOf())
        countryArrayAdapter = CountryArrayAdapter(requireContext(), arrayListOf())

        //Set adapter for gender list and on item selected listener
        view.findViewById<AppCompatSpinner>(R.id.spinnerGender).apply {
            this.adapter = genderArrayAdapter
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the "Select" placeholder, so it clears the selection, and
                    // validate then reports the gender as missing.
                    selectedGender =
                        if (position == 0) null else genderArrayAdapter.genders?.get(position)
                }
            }
        }

        view.findViewById<AppCompatSpinner>(R.id.spinnerCountry)?.apply {
            this.adapter = countryArrayAdapter
            // The item-selected listener for this spinner is attached further down, after the
            // device country has been read.
            this.isEnabled = true

        }

        // Ticking the agreement box enables Create Account and unticking it disables it again.
        view.findViewById<CheckBox>(R.id.checkBoxEndUserAgreement).setOnCheckedChangeListener { _, isChecked ->
            view.findViewById<Button>(R.id.createAccountBtn).isEnabled = isChecked
        }


        // Upper-cased with Locale.ROOT so the comparison with countryCode in getCountryList does
        // not depend on the device language.
        country =
            Utils.getUserCountry(requireContext()).toString().uppercase(Locale.ROOT)

        // Builds the example referral text and the two agreement texts with coloured and clickable
        // spans.
        generateSpannableString(view)

        view.findViewById<AppCompatSpinner>(R.id.spinnerCountry)?.apply {
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Timber.i("nothing")
                }


                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // As with gender, position 0 maps to null. Other positions index the adapter
                    // list, which also holds the placeholder at 0.
                    selectedCountry =
                        if (position == 0) null else countryArrayAdapter.countries?.get(position)
                }
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and attached again when it is recreated.
        observeRegistrationStatus()
        observeCometChatLoginStatus()
    }

    private fun handleArguments(view: View) {

        // Each getString returns null when the key is missing from the arguments bundle.
        country = requireArguments().getString("country")
        firstName = requireArguments().getString("firstName")
        lastName = requireArguments().getString("lastName")
        email = requireArguments().getString("email")
        googleId = requireArguments().getString("googleId")
    }

    private fun getCountryList() {

        // On every emission, the list is copied into a mutable list, the placeholder is put at
        // index 0, the adapter is refilled and the device country is preselected. When data is
        // null, nothing happens.
        registerUserViewModel.countryList.observe(viewLifecycleOwner, { countryResource ->
            countryResource.data?.toMutableList()?.let {
                // This local shadows the country field, which is why the loop below compares
                // against this.country.
                val country = CountryModel()
                country.country = "Select"
                it.add(0, country)
                countryArrayAdapter.updateCountryAdapter(it)

                try {

                    // Indexes come from the list with the placeholder already inserted, so they
                    // are the matching spinner positions.
                    it.forEachIndexed { index, countries ->
                        if (this.country == countries.countryCode) {
                            this.selectedCountry = countries
                            // setSelection also fires onItemSelected, which assigns the same
                            // CountryModel to selectedCountry again.
                            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCountry)
                                .setSelection(index, true)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised while preselecting is logged and dropped, for example
                    // requireView failing when no view is attached. The adapter has already been
                    // refilled by then.
                    Timber.d(e)
                }
            }


        })

    }

    private fun getGenderList() {

        // The placeholder is built on every emission and added only when data is non-null. A null
        // payload leaves the adapter unchanged.
        registerUserViewModel.genderList.observe(viewLifecycleOwner, { genderResource ->
            val gender = GenderModel()
            gender.gender = "Select"

            genderResource.data?.toMutableList()?.apply { add(0, gender) }?.let {
                genderArrayAdapter.updateGenderAdapter(it)
            }
        })
    }

    private fun generateSpannableString(view: View) {
        var spannable: Spannable = SpannableString("e.g https://app.example/ref/")
        // Each span covers its whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
        // when text is inserted at either edge.
        spannable.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.captionGray2
                ))
            ),
            0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Sets the gray example prefix. The yellow sample code is appended right after it on the
        // same TextView.
        view.findViewById<TextView>(R.id.txtRefCodeEg).text = spannable

        var yellowSpannable = SpannableString("wxyz1234e")
        yellowSpannable.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.yellow
                ))
            ),
            0, yellowSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.txtRefCodeEg).append(yellowSpannable)


        // The spannable variable is reused for the next paragraph. This sentence ends without a
        // space because the Terms of Use text starts with one.
        spannable = SpannableString("By clicking Create Account, you are indicating that you have read and acknowledge the")

        spannable.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.captionGray2
                ))
            ),
            0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.txtPrivacyPolicy).text = spannable
        var yellowSpannable1: Spannable = SpannableString(" Terms of Use ")
        // Opens the terms page through the openLink extension on the activity.
        val callBack = object : ClickableSpan() {
            override fun onClick(view: View) {
                requireActivity().openLink("https://app.example/content/terms-of-use")

            }
        }

        // The clickable span is set before the colour span. Both cover the same range, and the
        // explicit ForegroundColorSpan sets the text colour.
        yellowSpannable1.setSpan(callBack, 0, yellowSpannable1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        yellowSpannable1.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.yellow
                ))
            ),
            0, yellowSpannable1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Despite its name, this text uses the captionGray2 colour. It has no spaces of its own
        // because the text before it ends with a space and the text after it starts with one.
        var whiteSpannable = SpannableString("and")
        whiteSpannable.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.captionGray2
                ))
            ),
            0, whiteSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var yellowSpannable2: Spannable = SpannableString(" Privacy Policy.")

        val callBack1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                requireActivity().openLink("https://app.example/content/privacy-policy")
            }
        }

        yellowSpannable2.setSpan(callBack1, 0, yellowSpannable2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        yellowSpannable2.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.yellow
                ))
            ),
            0, yellowSpannable2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Assembled order: gray sentence, " Terms of Use ", "and", " Privacy Policy.".
        view.findViewById<TextView>(R.id.txtPrivacyPolicy).append(yellowSpannable1)
        view.findViewById<TextView>(R.id.txtPrivacyPolicy).append(whiteSpannable)
        view.findViewById<TextView>(R.id.txtPrivacyPolicy).append(yellowSpannable2)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        view.findViewById<TextView>(R.id.txtPrivacyPolicy).movementMethod = LinkMovementMethod.getInstance()


        spannable = SpannableString("By ticking the box you are acknowledging that you have read and understood the Orchard app ")
        // The same yellowSpannable variable is reused for the licence agreement link text.
        yellowSpannable = SpannableString("End User License Agreement")

        val callBack2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                requireActivity().openLink("https://app.example/content/end-user-license-agreement")
            }
        }

        yellowSpannable.setSpan(callBack2, 0, yellowSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        yellowSpannable.setSpan(
            ForegroundColorSpan(
                (ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.yellow
                ))
            ),
            0, yellowSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.txtEndUserAgreement).text = spannable
        // The movement method is set before the link is appended. It applies to the TextView as a
        // whole, so the appended link is still clickable.
        view.findViewById<TextView>(R.id.txtEndUserAgreement).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.txtEndUserAgreement).append(yellowSpannable)

    }

    /**
     * Every check runs even after one fails, so all bad fields get their error at once. Each
     * failing field calls requestFocus in turn, so the last failing field in this order ends up
     * focused, with the confirm password field last.
     */
    private fun validate(): Boolean {

        var isValid = true

        // The let parameter is not used. The branch tests the field itself, and a non-null value
        // clears the country error.
        selectedCountry.let {
            if (selectedCountry == null) {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerCountry)
                    .setError(true, requireView().findViewById(R.id.errorCountry), "Please select your country")
                isValid = false
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerCountry).requestFocus()

            } else {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerCountry)
                    .setError(false, requireView().findViewById(R.id.errorCountry), null)
            }
        }

        selectedGender.let {
            if (selectedGender == null) {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerGender)
                    .setError(
                        true,
                        requireView().findViewById(R.id.errorGender),
                        "Please select your gender"
                    )
                isValid = false
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerGender).requestFocus()
            } else {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerGender)
                    .setError(false, requireView().findViewById(R.id.errorGender), null)
            }
        }

        requireView().findViewById<EditText>(R.id.editDisplayName).apply {
            // On failure, a tooltip with the display-name rules is shown above the field, as well
            // as the inline error.
            if (!validDisplayName(this.text.toString())) {
                showToolTipForDisplayName()
                requireView().findViewById<EditText>(R.id.editDisplayName).setError(
                    true,
                    requireView().findViewById(R.id.errorDisplayName),
                    "Please enter a valid display name"
                )
                isValid = false
                requireView().findViewById<EditText>(R.id.editDisplayName).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.editDisplayName).setError(
                    false,
                    requireView().findViewById(R.id.errorDisplayName),
                    null
                )
            }
        }
        requireView().findViewById<EditText>(R.id.editFirstName).apply {
            // validName accepts 2 to 20 characters that include at least one letter.
            if (!validName(this.text.toString())) {
                requireView().findViewById<EditText>(R.id.editFirstName).setError(
                    true,
                    requireView().findViewById(R.id.errorFirstName),
                    "Please enter a valid first name"
                )
                isValid = false
                requireView().findViewById<EditText>(R.id.editFirstName).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.editFirstName).setError(
                    false,
                    requireView().findViewById(R.id.errorFirstName),
                    null
                )
            }
        }

        requireView().findViewById<EditText>(R.id.editLastName).apply {
            if (!validName(this.text.toString())) {
                requireView().findViewById<EditText>(R.id.editLastName).setError(
                    true,
                    requireView().findViewById(R.id.errorLastName),
                    "Please enter a valid last name"
                )
                isValid = false
                requireView().findViewById<EditText>(R.id.editLastName).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.editLastName).setError(
                    false,
                    requireView().findViewById(R.id.errorLastName),
                    null
                )
            }
        }

        requireView().findViewById<EditText>(R.id.editDateOfBirth).apply {
            // The only check is that the field is not empty. Its format comes from the date
            // picker.
            if (this.text.toString().isEmpty()) {
                requireView().findViewById<EditText>(R.id.editDateOfBirth).setError(
                    true,
                    requireView().findViewById(R.id.errorDateOfBirth),
                    "Please enter a date of birth"
                )
                isValid = false
                requireView().findViewById<EditText>(R.id.editDateOfBirth).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.editDateOfBirth).setError(
                    false,
                    requireView().findViewById(R.id.errorDateOfBirth),
                    null
                )
            }
        }


        requireView().findViewById<EditText>(R.id.editEmail).apply {
            // The check is done by the isValidEmail string extension from the utility package.
            if (!this.text.toString().isValidEmail()) {
                requireView().findViewById<EditText>(R.id.editEmail).setError(
                    true,
                    requireView().findViewById(R.id.errorEmail),
                    "Please enter a valid email"
                )
                isValid = false
                requireView().findViewById<EditText>(R.id.editEmail).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.editEmail).setError(
                    false,
                    requireView().findViewById(R.id.errorEmail),
                    null
                )
            }
        }


        requireView().findViewById<TextInputEditText>(R.id.editPassword).apply {
            // The argument comes from toString, so it is never null. isValidPassword therefore
            // always returns non-null here, and the !! does not throw.
            if (!isValidPassword(this.text.toString().trim())!!) {
                requireView().findViewById<TextInputEditText>(R.id.editPassword).setError(
                    true,
                    requireView().findViewById(R.id.errorPassword),
                    "Please enter a valid password"
                )
                isValid = false
                requireView().findViewById<TextInputEditText>(R.id.editPassword).requestFocus()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.editPassword).setError(
                    false,
                    requireView().findViewById(R.id.errorPassword),
                    null
                )
            }
        }

        // This fails whenever the trimmed password and confirmation differ, even when the password
        // itself is valid. It uses the same message as the password check.
        if (!isValidConfirmPassword()) {
            requireView().findViewById<TextInputEditText>(R.id.editConfirmPassword).setError(
                true,
                requireView().findViewById(R.id.errorConfirmPassword),
                "Please enter a valid password"
            )
            isValid = false
            requireView().findViewById<TextInputEditText>(R.id.editConfirmPassword).requestFocus()
        } else {
            requireView().findViewById<TextInputEditText>(R.id.editConfirmPassword).setError(
                false,
                requireView().findViewById(R.id.errorConfirmPassword),
                null
            )
        }
        return isValid
    }

    /**
     * Both fields are trimmed before being compared, so "abc12!xy " and "abc12!xy" count as equal.
     */
    private fun isValidConfirmPassword() =
        requireView().findViewById<TextInputEditText>(R.id.editPassword).text.toString()
            .trim() ==
                requireView().findViewById<TextInputEditText>(R.id.editConfirmPassword).text.toString()
                    .trim()


    /**
     * Builds a fading balloon as wide as the screen, with its arrow centred, and shows it above
     * the display-name field with the tooltip string resource as its text.
     */
    private fun showToolTipForDisplayName() {
        val builder = Balloon.Builder(requireContext())
        val balloon = builder
            .setArrowSize(15)
            .setWidthRatio(1f)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setText(requireContext().getString(R.string.user_name_tool_tip))
            .setTextColorResource(R.color.defaultTextColor)
            .setTextTypeface(Typeface.DEFAULT)
            .setMargin(10)
            .setPadding(5)
            .setBackgroundColorResource(R.color.captionGray3)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(builder.lifecycleOwner)
            .build()

        balloon.showAlignTop(requireView().findViewById<EditText>(R.id.editDisplayName))
    }

    /**
     * Returns null only for a null argument. Otherwise the whole string must match the pattern.
     */
    private fun isValidPassword(password: String?): Boolean? {
        if (password == null) {
            return null
        }

        // At least 8 characters with two digits in a row, two letters in a row and a special character
        return Regex("((?=.*\\d{2,})(?=.*[a-zA-Z]{2,})(?=.*[@#$%():;{}_!*<>?,.'\"/^&+=]).{8,})")
            .matches(password)
    }

    /**
     * Accepts 3 to 30 characters: an ASCII letter first and a letter or digit last. In between,
     * letters, digits and single dots or underscores are allowed, but the lookahead stops a dot or
     * underscore from being followed by another one. For example, "j.d" passes, while "jd" is too
     * short, "j._d" has two separators in a row and "jd_" ends in a separator.
     */
    private fun validDisplayName(displayName: String): Boolean {
        return displayName.matches("^[a-zA-Z]([._](?![._])|[a-zA-Z0-9]){1,28}[a-zA-Z0-9]$".toRegex())
    }

    /**
     * The lookahead requires at least one ASCII letter, and the whole name must be 2 to 20
     * characters. "Al" and "A1" pass, while "A" and "12" fail.
     */
    private fun validName(name: String): Boolean {
        return name.matches("((?=.*[a-zA-Z]).{2,20})".toRegex())
    }

    /**
     * Every emission first hides the loader if the fragment is attached. The Loading branch then
     * shows it again, so the loader stays visible only while the request is in progress.
     */
    private fun observeRegistrationStatus() {
        registerUserViewModel.observeRegisterUserStatus()
            .observe(viewLifecycleOwner, { resource ->

                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                when (resource.status) {

                    // The user id and email from the response are passed on to the verify-email
                    // screen. Either one is null when the response or its user is null.
                    Status.Success -> {
                        registrationResponse = resource.data
                        if (isAdded) {
                            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                        }
                        registrationResponse?.user?.userid?.lowercase(Locale.ROOT)
                        redirectToVerifyEmail(
                            registrationResponse?.user?.userid, registrationResponse?.user?.email
                        )
                    }

                    Status.Error -> {

                        // The dialog callback matches the server message against an exact string.
                        // Only that exact text marks the display-name field and focuses it, and
                        // any other error shows just the dialog.
                        requireActivity().showErrorDialog(resource.message) {
                            if (resource.message == "Display name already taken.") {
                                requireView().findViewById<EditText>(R.id.editDisplayName).setError(
                                    true,
                                    requireView().findViewById(R.id.errorDisplayName),
                                    "Display name already taken."
                                )
                                requireView().findViewById<EditText>(R.id.editDisplayName)
                                    .requestFocus()
                            }
                        }
                    }

                    // This cast, like the others to BaseActivity, throws ClassCastException if the
                    // host activity is not a BaseActivity.
                    Status.Loading -> {
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    else -> {

                    }

                }
            })
    }

    /**
     * Hands the new account's email and id to a VerifyEmailFragment through the host's
     * FragmentCallback.addFragment.
     */
    fun redirectToVerifyEmail(userId: String?, email: String?) {

        val bundle = Bundle()
        bundle.putString("email", email)
        // false is passed under the "isVerifyEmail" key for this registration flow, alongside the
        // "email" and "id" keys.
        bundle.putBoolean("isVerifyEmail", false)
        bundle.putString("id", userId)
        (requireActivity() as FragmentCallback).addFragment(
            VerifyEmailFragment().apply {
                this.arguments = bundle
            }
        )

    }

    /**
     * Whatever the status, each emission only hides the loader dialog. None of the status branches
     * does anything further.
     */
    private fun observeCometChatLoginStatus() {
        registerUserViewModel.observeCometChatLoginStatus()
            .observe(viewLifecycleOwner, { resource ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (resource.status) {

                    Status.Success -> {

                    }

                    Status.Error -> {


                    }

                    Status.Loading -> {

                    }
                    else -> {

                    }
                }
            })
    }
}
