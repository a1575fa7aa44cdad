/*
 * Fragment that only inflates the challenge rules layout and adds no behaviour.
 */
package com.prinono.fruitlabapp.view.arcade

import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R

class ChallengeRulesFragment : Fragment(R.layout.arcade_challenge_rules_layout) {


}
