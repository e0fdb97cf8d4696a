package com.app.devices_screen.activities

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.app.databinding.ActivityParameterDetailsBinding
import com.app.devices_screen.DevicesViewModel
import com.app.devices_screen.model.Parameter
import com.app.model.ParameterRangesAndSections
import com.app.utils.Constants
import com.app.utils.FilterHelper
import com.app.utils.ParameterRangesHelper
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import retrofit2.Response

@AndroidEntryPoint
class ParameterDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityParameterDetailsBinding

    private var last24HourAvg: Double? = null

    lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    lateinit var mViewModel: DevicesViewModel

    private suspend fun setAverageData(serialNo: String, parameter: Parameter) {
        // Empty successful response is kept when the request throws
        var deviceAvg24Hr: Response<JsonObject> = Response.success(JsonObject())

        runCatching {
            deviceAvg24Hr = mViewModel.getAvgHistoryForDevices("https://service.example/api/v1/GetAvgHistoryForDevices", Constants.getAuthTokenString(), serialNo, parameter.sensorid)
        }.onSuccess {
            // A non-2xx response only logs and shows no averages; the request itself did not
            // throw, so onFailure is not reached.
            if(deviceAvg24Hr.isSuccessful) {
                val responseJsonObject: JsonObject? = deviceAvg24Hr.body()

                // A successful response can still have an empty body, so both the body and "data"
                // are checked before reading.
                if(responseJsonObject != null && !responseJsonObject.isJsonNull) {
                    val dataObject = responseJsonObject.getAsJsonObject("data")
                    if(dataObject != null && !dataObject.isJsonNull) {
                        // When no entry matches the sensor, an empty ParameterRangesAndSections is
                        // used, so the range lookups below run against it.
                        val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                            sensorid = mCurrentParameter.sensorid,
                            parameterRangesAndSectionsArrayList = mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                        if (!dataObject.get("last1houravg").isJsonNull) {
                            binding.txt1hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last1houravg").asDouble)
                            val range =
                                Constants.getRangeForValue(dataObject.get("last1houravg").asDouble, parameterRangesAndSections)
                            // If the value is in no range, no tint is applied and the background
                            // keeps whatever filter it already had.
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    // Dark theme uses a stronger tint: 0.77 * 255 = 196.35,
                                    // truncated to alpha 196. The light theme's 0.35 * 255 = 89.25
                                    // gives alpha 89.
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                FilterHelper.setColorFilter(binding.ll1hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        if (!dataObject.get("last8houravg").isJsonNull) {
                            binding.txt8hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last8houravg").asDouble)
                            val range =
                                Constants.getRangeForValue(dataObject.get("last8houravg").asDouble, parameterRangesAndSections)
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                FilterHelper.setColorFilter(binding.ll8hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        if (!dataObject.get("last12houravg").isJsonNull) {
                            binding.txt12hrAvg.text =
                                DecimalFormat("##.###").format(dataObject.get("last12houravg").asDouble)
                            val range =
                                Constants.getRangeForValue(dataObject.get("last12houravg").asDouble, parameterRangesAndSections)
                            range?.let {
                                val parameterColor = Color.parseColor(it.color)
                                val filledViewColor = if (Constants.isDarkThemeOn(this)) {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.77 * 255).toInt())
                                } else {
                                    ColorUtils.setAlphaComponent(parameterColor, (0.35 * 255).toInt())
                                }
                                FilterHelper.setColorFilter(binding.ll12hrAvg.background, filledViewColor, FilterHelper.Mode.SRC_IN)
                            }
                        }

                        // The 24-hour average is not shown here. It is stored and handed to
                        // setSummaryData. A JSON null leaves the earlier value in place.
                        if (!dataObject.get("last24houravg").isJsonNull) {
                            last24HourAvg = dataObject.get("last24houravg").asDouble
                        }
                    }
                }
            } else {
                Constants.logErrorWithTag(
                    javaClass.simpleName,
                    deviceAvg24Hr.errorBody().toString()
                )
            }
        }.onFailure {
            Constants.logErrorWithTag(
                javaClass.simpleName,
                it.message.toString()
            )
        }

        // Runs on every path, failures included. When this call stored nothing, last24HourAvg
        // keeps the value from an earlier call, or null if none was ever set.
        setSummaryData(last24HourAvg)
    }
}
