/*
 * Lets the user record a weight entry by hand, with a required date and weight and an optional
 * height, imc, percentage grease and muscle mass, and sends it to WeightViewModel.saveWeight.
 * onCreateView inflates the binding and applies the theme colours. onViewCreated sets
 * unit-dependent hints, prefills today's date in the centre's time zone and the stored height, and
 * wires the save button and the saveResult observer. validateAndSubmit checks every field against
 * HealthRanges, sets or clears each field's error, and saves only when all checks pass. When
 * saveResult emits, the loading overlay is hidden and the screen is popped.
 */
package com.zalnerix.health.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.material.textfield.TextInputEditText
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.proyecto.fit.tgcustom.databinding.RegisterWeightBinding

import extensions.formatDecimalNumber
import extensions.getDoubleValue
import extensions.getHeightFromFeetAndInches
import extensions.getIntValue
import extensions.getPrecision
import extensions.getWeightValue
import extensions.roundDecimals
import extensions.toFeet
import extensions.toPounds

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

import ranges.HealthRanges
import weighthistory.WeightViewModel

class ManualRegisterWeightFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every listener and the observer can only run after the view has
     * been inflated.
     */
    lateinit var binding: RegisterWeightBinding
    /**
     * Set in onViewCreated; the back button and the save observer both pop the back stack through
     * it.
     */
    private lateinit var navController: NavController
    val viewModel: WeightViewModel by viewModel()
    /**
     * Kept as a field so onDestroyView can remove this same instance. The save handler shows the
     * loading overlay and this hides it again before leaving the screen.
     */
    private val observer = Observer<Unit> {
        binding.layoutLoading.visibility = View.GONE
        navController.popBackStack()
    }
    /**
     * Receives the picker's zero-based month, which Calendar.set expects as is. The formatter here
     * has no time zone set, so it uses the device default rather than the centre's zone used for
     * the prefilled date.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        val dateFormatter = SimpleDateFormat(
            viewModel.settingsManager.getRegionalSettings().date,
            Locale.getDefault()
        )
        // Setting the date text does not trigger checkSaveButton, because only the weight field
        // has a text watcher, so the check is called explicitly.
        binding.tietRegisterDate.setText(dateFormatter.format(calendar.time))
        checkSaveButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        binding = RegisterWeightBinding.inflate(layoutInflater)
        binding.dmi = viewModel.settingsManager.theme.primaryColor()
        binding.imc = viewModel.settingsManager.theme.secondaryColor()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.saveResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.ibBack.setOnClickListener { navController.popBackStack() }
        // The asterisk marks a required field, matching the legend set on tvRequiredFields below.
        binding.tilRegisterDate.hint =
            String.format("%s %s", getString(R.string.txt_register_date), "*")

        // Chooses between the feet-and-inches pair and the single metric height field; only one of
        // the two is visible.
        val isImperial = viewModel.isImperialSystem()

        if (isImperial) {
            binding.tilHeightInternacionalInformation.isVisible = false
            binding.layoutHealthHeightImperial.isVisible = true
        } else {
            binding.tilHeightInternacionalInformation.isVisible = true
            binding.tilHeightInternacionalInformation.hint =
                getString(
                    R.string.txt_height_unit_label,
                    viewModel.settingsManager.getRegionalSettings().centimetersText
                )
            binding.layoutHealthHeightImperial.isVisible = false
        }

        binding.tilWeight.hint = String.format(
            "%s %s",
            getString(
                R.string.txt_weight_unit_label,
                viewModel.settingsManager.getRegionalSettings().kilogramsText
            ),
            "*"
        )

        // This hint has no asterisk because muscle mass is optional.
        binding.tilMuscleMass.hint = getString(
            R.string.txt_muscle_mass_label_percentage,
            viewModel.settingsManager.getRegionalSettings().kilogramsText
        )
        binding.tvRequiredFields.text =
            String.format("%s %s", "*", getString(R.string.txt_required_fields))

        val dateFormatter = SimpleDateFormat(
            viewModel.settingsManager.getRegionalSettings().date,
            Locale.getDefault()
        )
        // Formats "today" in the centre's time zone, so the prefilled day can differ from the
        // device's local day near midnight.
        dateFormatter.timeZone = viewModel.settingsManager.getCenter().timeZoneByIana

        val dateStr = dateFormatter.format(Calendar.getInstance().time)
        binding.tietRegisterDate.setText(dateStr)

        // The picker (ClickHandler 14) opens on the date in the field.
        binding.tietRegisterDate.setOnClickListener(ClickHandler(14, this))
        // Only weight edits re-run the enable check; date changes come through dateSetListener.
        binding.etHealthWeightInformation.doAfterTextChanged { checkSaveButton() }

        viewModel.let { vModel ->
            if (vModel.settingsManager.getUserData().height > 0.0) {
                if (vModel.isImperialSystem()) {
                    // The height is converted to feet and formatted with two decimals, then split
                    // at the separator. For example, "5.11" gives feet "5" and inches "11", and
                    // toInt turns "05" into "5".
                    val heightText = vModel.settingsManager.getUserData().height
                        .toFeet().getPrecision(2).formatDecimalNumber()
                    // The whole part holds the feet and the decimal part the inches
                    val decimalSeparator = if (heightText.contains(".")) {
                        "."
                    } else if (heightText.contains(",")) {
                        ","
                    } else {
                        ""
                    }
                    // Text without a separator sets neither the feet field nor the inches field.
                    if (decimalSeparator.isNotEmpty()) {
                        val feet = heightText.split(decimalSeparator)[0].toInt().toString()
                        val inches = heightText.split(decimalSeparator)[1].toInt().toString()
                        binding.etHealthHeightFeetInformation.setText(feet)
                        binding.etHealthHeightInchesInformation.setText(inches)
                    }
                } else {
                    // In metric the stored height goes into the single field with two decimals.
                    val heightText = vModel.settingsManager.getUserData().height
                        .getPrecision(2).formatDecimalNumber()
                    binding.etHeightInternacionalInformation.setText(heightText)
                }
            }
        }

        binding.btSave.setOnClickListener {
            validateAndSubmit()
        }
        // Bound to the view lifecycle, so results only reach the observer while the view exists.
        viewModel.saveResult.observe(viewLifecycleOwner, observer)
    }

    private fun checkSaveButton() {
        // Checks only that the date and weight are non-empty; ranges are checked on save.
        binding.btSave.isEnabled = binding.tietRegisterDate.text.toString().isNotEmpty() &&
            binding.etHealthWeightInformation.text.toString().isNotEmpty()
    }

    /**
     * Evaluates every field before deciding, so all invalid fields show their errors at once. A
     * passing field has its error cleared.
     */
    private fun validateAndSubmit() {
        var dateFlag = false
        var lengthFlag = false
        // Fixed yyyy-MM-dd pattern in Locale.ROOT for the date sent to saveWeight, regardless of
        // the user's regional date pattern.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

        binding.tietRegisterDate.text.toString().apply {
            val registerDateFormat = SimpleDateFormat(
                viewModel.settingsManager.getRegionalSettings().date,
                Locale.getDefault()
            )
            // Today is the centre's, as for the prefilled date.
            registerDateFormat.timeZone = viewModel.settingsManager.getCenter().timeZoneByIana
            // A date that cannot be parsed is not treated as a future date
            dateFlag = let {
                try {
                    val dateSelectedMs: Long = registerDateFormat.parse(it).time
                    // Today is formatted and parsed again with the same pattern, which drops
                    // whatever the pattern does not show (for a day-only pattern, the time of
                    // day). A date equal to today therefore compares equal and passes the check.
                    val currentDateMs: Long =
                        registerDateFormat.parse(registerDateFormat.format(Calendar.getInstance().time)).time
                    dateSelectedMs <= currentDateMs
                } catch (e: Exception) {
                    true
                }
            }
            binding.tilRegisterDate.error =
                if (dateFlag) null else getString(R.string.txt_date_registry_error)
        }

        // In imperial mode the error bounds are converted with toPounds; in metric they are shown
        // as stored.
        val weightFlag = binding.etHealthWeightInformation
            .getWeightValue(viewModel.isImperialSystem()) in HealthRanges.weight
        binding.tilWeight.error =
            if (weightFlag) null else {
                // The imperial minimum adds 0.01 before rounding to two decimals, while the
                // maximum is only rounded to one decimal.
                val min = if (viewModel.isImperialSystem()) {
                    (HealthRanges.weight.start.toPounds() + 0.01).getPrecision(2)
                        .formatDecimalNumber()
                } else {
                    roundDecimals(1, HealthRanges.weight.start).formatDecimalNumber()
                }
                val max = if (viewModel.isImperialSystem()) {
                    HealthRanges.weight.endInclusive.toPounds().getPrecision(1)
                        .formatDecimalNumber()
                } else {
                    roundDecimals(1, HealthRanges.weight.endInclusive).formatDecimalNumber()
                }

                getString(
                    R.string.txt_incorrect_value,
                    min,
                    max
                )
            }

        val isImperial = viewModel.isImperialSystem()
        val feet: TextInputEditText = binding.etHealthHeightFeetInformation
        val inches: TextInputEditText = binding.etHealthHeightInchesInformation
        val international: TextInputEditText = binding.etHeightInternacionalInformation
        // In imperial mode the height counts as empty only when both feet and inches are empty;
        // filling either one triggers validation.
        val heightEmpty = when (isImperial) {
            true -> inches.text.toString().isEmpty() && feet.text.toString().isEmpty()
            false -> international.text.toString().isEmpty()
        }
        // The height is optional, so an empty height is valid
        lengthFlag = if (heightEmpty) true else {
            when (viewModel.isImperialSystem()) {
                // Both unit systems end up compared against the same integer range
                // HealthRanges.height.
                true -> feet.getHeightFromFeetAndInches(inches) in HealthRanges.height
                false -> international.getIntValue() in HealthRanges.height
            }
        }
        val internationalHeightLayout = binding.tilHeightInternacionalInformation

        when (lengthFlag) {
            true -> {
                binding.tilHealthHeightFeetInformation.error = null
                binding.tilHealthHeightInchesInformation.error = null
                internationalHeightLayout.error = null
            }

            false -> {
                when (viewModel.isImperialSystem()) {
                    // An imperial failure puts a message without bounds on the inches layout only.
                    // The metric message shows the range bounds.
                    true -> binding.tilHealthHeightInchesInformation.setError(
                        getString(R.string.txt_are_you_sure_height)
                    )
                    false -> internationalHeightLayout.setError(
                        getString(
                            R.string.txt_incorrect_value,
                            HealthRanges.height.first.toString(),
                            HealthRanges.height.last.toString()
                        )
                    )
                }
            }
        }

        // An empty imc passes; otherwise it must fall inside HealthRanges.imc.
        val imcFlag = if (binding.etHealthImcInformation.text.toString().isEmpty()) true else {
            binding.etHealthImcInformation.getDoubleValue() in HealthRanges.imc
        }
        binding.tilImc.error = if (imcFlag) null else getString(
            R.string.txt_incorrect_value,
            roundDecimals(1, HealthRanges.imc.start).formatDecimalNumber(),
            roundDecimals(1, HealthRanges.imc.endInclusive).formatDecimalNumber()
        )

        // Like imc, percentage grease is optional and is checked only when filled in.
        val percentageGreaseFlag =
            if (binding.etHealthPercentageGreaseInformation.text.toString().isEmpty()) true else {
                binding.etHealthPercentageGreaseInformation.getDoubleValue() in HealthRanges.percentageGrease
            }
        binding.tilPercentageGrease.error = if (percentageGreaseFlag) null else getString(
            R.string.txt_incorrect_value,
            roundDecimals(1, HealthRanges.percentageGrease.start).formatDecimalNumber(),
            roundDecimals(1, HealthRanges.percentageGrease.endInclusive).formatDecimalNumber()
        )

        // Muscle mass is read with the unit flag and reported with the same pound conversion as
        // weight.
        val muscleMassFlag =
            if (binding.etHealthMuscleMassInformation.text.toString().isEmpty()) true else {
                binding.etHealthMuscleMassInformation
                    .getWeightValue(viewModel.isImperialSystem()) in HealthRanges.muscleMass
            }
        binding.tilMuscleMass.error =
            if (muscleMassFlag) null else {
                val min = if (viewModel.isImperialSystem()) {
                    (HealthRanges.muscleMass.start.toPounds() + 0.01).getPrecision(2)
                        .formatDecimalNumber()
                } else {
                    roundDecimals(1, HealthRanges.muscleMass.start).formatDecimalNumber()
                }
                val max = if (viewModel.isImperialSystem()) {
                    HealthRanges.muscleMass.endInclusive.toPounds().getPrecision(1)
                        .formatDecimalNumber()
                } else {
                    roundDecimals(1, HealthRanges.muscleMass.endInclusive).formatDecimalNumber()
                }
                getString(
                    R.string.txt_incorrect_value,
                    min,
                    max
                )
            }

        // If any of the six checks fails, nothing is saved and the loading overlay stays hidden.
        if (dateFlag && weightFlag && lengthFlag && imcFlag && percentageGreaseFlag && muscleMassFlag) {
            binding.layoutLoading.visibility = View.VISIBLE
            // Converts the field from the regional pattern, parsed with the default locale and
            // time zone, into the fixed yyyy-MM-dd form.
            val date = dateFormatter.format(
                SimpleDateFormat(viewModel.settingsManager.getRegionalSettings().date)
                    .parse(binding.tietRegisterDate.text.toString())
            )
            // Height is read again with the same getters used for validation, including when the
            // field was left empty.
            val height = if (viewModel.isImperialSystem()) {
                binding.etHealthHeightFeetInformation
                    .getHeightFromFeetAndInches(binding.etHealthHeightInchesInformation)
            } else {
                binding.etHeightInternacionalInformation.getIntValue()
            }
            // The optional fields are passed through their getters even when they are empty; the
            // overlay stays visible until saveResult emits.
            viewModel.saveWeight(
                weight = binding.etHealthWeightInformation.getWeightValue(viewModel.isImperialSystem()),
                imc = binding.etHealthImcInformation.getDoubleValue(),
                percentageGrease = binding.etHealthPercentageGreaseInformation.getDoubleValue(),
                muscleMass = binding.etHealthMuscleMassInformation.getWeightValue(viewModel.isImperialSystem()),
                height = height,
                date = date
            )
        }
    }
}
