/*
 * Builds a screen of information rows, each of which hands one fixed web address to openLink along
 * with the host activity. onCreateView inflates the layout, wires the back button and then all
 * rows through clickListeners before returning the view. When the view is destroyed and the host
 * is a HomePageActivity, the footer is shown again.
 */
package com.prinono.fruitlabapp.view.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.utility.openLink

class UsefulInformationFragment : Fragment() {

    /**
     * The layout is inflated with attachToRoot false because the returned view is attached by the
     * fragment machinery, not here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_useful_information, container, false)

        // The back button goes through the activity's own back handling, so leaving this screen
        // takes the same route as the system back action.
        view.findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The listeners are wired before the view is returned, so every row responds as soon as
        // the screen appears.
        clickListeners(view)

        return view
    }

    /**
     * Each row is looked up by id in the inflated view, so a missing id makes setOnClickListener
     * throw a NullPointerException while the view is being built. Inside each lambda,
     * requireActivity is called at click time rather than at wiring time, and it throws
     * IllegalStateException if the fragment is no longer attached to an activity.
     */
    private fun clickListeners(view: View) {
        view.findViewById<ConstraintLayout>(R.id.clAboutUs).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/app-explained"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clFAQ).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/help_category"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clAPress).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/press"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clAdvertise).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/advertise-on-app"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clHowToEarnXP).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/how-to-level-up"
            )
        }

        // Every row follows the same pattern of one id paired with one address, so adding a row
        // takes only a new id in the layout and a new block here.
        view.findViewById<ConstraintLayout>(R.id.clAwards).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/news/emblem-explainer"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clPrivacyPolicy).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/privacy-policy"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clTermsOfUse).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/terms-of-use"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clTrademarkPolicy).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/trademark-policy"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clCommunityGuidelines).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/community-guidelines"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clDMCAGuidelines).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/dmca-guidelines"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clHatefulConduct).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/hateful-conduct-and-harassment-policy"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clMusicGuidelines).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/music-guidelines"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clSexualContent).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/nudity-pornography-sexual-content"
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clPhotosensitive).setOnClickListener {
            openLink(
                requireActivity(),
                "https://app.example/content/photosensitive-seizure-warning"
            )
        }
    }

    /**
     * The footer is changed only after super.onDestroyView runs, and only when the host is a
     * HomePageActivity. Any other host is left unchanged.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // unhide footer
        if (requireActivity() is HomePageActivity) {
            (requireActivity() as HomePageActivity).showFooter(true)
        }
    }
}
