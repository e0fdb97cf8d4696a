package com.app.home_screen.utils

import com.app.R
import com.app.databinding.SlidingPanelHomeBinding
import com.app.home_screen.model.Parameter
import com.app.model.ParameterRange
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParameterDetailsDialogFragment : BaseDialogFragment() {

	/**
	 * Must be assigned before setFAQs or setParameterHealthRecommendations runs; reading it
	 * earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: SlidingPanelHomeBinding

	// Fills the four FAQ entries with the texts for the parameter's sensor
	private fun setFAQs(parameter: Parameter) {
		// The sensor id is compared with resource strings, so a changed or localized resource
		// value stops its branch from matching. An unknown sensor falls through every branch and
		// leaves the earlier FAQ texts showing, which can belong to another parameter.
		when (parameter.senDevId) {
			// The when checks its branches in order and takes only the first match, so if two
			// sendevid resources ever held the same string, only the first of those branches would
			// run.
			getString(R.string.sendevid_pm25) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_pm25))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_pm25))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_pm25))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_pm25))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_pm25))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_pm25))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_pm25))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_pm25))
			}

			getString(R.string.sendevid_pm10) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_pm10))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_pm10))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_pm10))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_pm10))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_pm10))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_pm10))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_pm10))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_pm10))
			}

			getString(R.string.sendevid_so2) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_so2))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_so2))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_so2))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_so2))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_so2))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_so2))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_so2))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_so2))
			}

			getString(R.string.sendevid_no2) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_no2))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_no2))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_no2))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_no2))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_no2))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_no2))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_no2))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_no2))
			}

			getString(R.string.sendevid_co) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_co))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_co))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_co))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_co))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_co))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_co))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_co))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_co))
			}

			getString(R.string.sendevid_o3) -> {
				binding.faqQuestion1.setText(getString(R.string.faq_question_1_o3))
				binding.faqAnswer1.setText(getString(R.string.faq_answer_1_o3))
				binding.faqQuestion2.setText(getString(R.string.faq_question_2_o3))
				binding.faqAnswer2.setText(getString(R.string.faq_answer_2_o3))
				binding.faqQuestion3.setText(getString(R.string.faq_question_3_o3))
				binding.faqAnswer3.setText(getString(R.string.faq_answer_3_o3))
				binding.faqQuestion4.setText(getString(R.string.faq_question_4_o3))
				binding.faqAnswer4.setText(getString(R.string.faq_answer_4_o3))
			}
		}
	}

	/**
	 * Maps the range to a zero-based recommendation index, range1 to 0 through range6 to 5; a null
	 * range changes nothing.
	 */
	private fun setParameterHealthRecommendations(parameter: Parameter, range: ParameterRange?) {
		range?.let {

			// Range ids are matched against string resources, so a range whose id equals none of
			// range1 to range6 sets no recommendation and leaves the previous text in place.
			when (it.id) {

				getString(R.string.range1) -> {
					// The index must stay in step with the order of the recommendation entries
					// that setParameterRecommendation reads; shifting one value shows the advice
					// meant for a neighbouring range.
					setParameterRecommendation(parameter, 0)
				}

				getString(R.string.range2) -> {
					setParameterRecommendation(parameter, 1)
				}

				getString(R.string.range3) -> {
					setParameterRecommendation(parameter, 2)
				}

				getString(R.string.range4) -> {
					setParameterRecommendation(parameter, 3)
				}

				getString(R.string.range5) -> {
					setParameterRecommendation(parameter, 4)
				}

				getString(R.string.range6) -> {
					setParameterRecommendation(parameter, 5)
				}

			}
		}
	}
}
