/*
 * Holds a final reference to each view of the manual weight register layout, plus the two int
 * variables that layout reads. inflate() goes through DataBindingUtil, which returns the concrete
 * subclass that stores the variables and runs the layout's expressions. The getters only read mDmi
 * and mImc. Until setDmi and setImc have run, both fields are 0, which as ARGB is fully
 * transparent.
 */
package com.proyecto.fit.tgcustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Views and variables of R.layout.fragment_manual_register_weight. The instance is always the
 * mapper's healthbinding.FragmentManualRegisterWeightBinding, which applies the variables.
 * dmi is the centre's primary colour and imc the colour drawn on it, both ARGB.
 */
public abstract class RegisterWeightBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  /**
   * Each edit text here sits inside one of the TextInputLayout fields further down. The layouts,
   * not the edit texts, carry hints and error text.
   */
  @NonNull
  public final TextInputEditText etHealthHeightFeetInformation;

  @NonNull
  public final TextInputEditText etHealthHeightInchesInformation;

  @NonNull
  public final TextInputEditText etHealthImcInformation;

  @NonNull
  public final TextInputEditText etHealthMuscleMassInformation;

  @NonNull
  public final TextInputEditText etHealthPercentageGreaseInformation;

  @NonNull
  public final TextInputEditText etHealthWeightInformation;

  @NonNull
  public final TextInputEditText etHeightInternacionalInformation;

  @NonNull
  public final LinearLayout layoutHealthHeightImperial;

  /**
   * The loading frame is part of the same layout, so showing or hiding it never changes which view
   * objects the other fields point at.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextInputEditText tietRegisterDate;

  @NonNull
  public final TextInputLayout tilHealthHeightFeetInformation;

  @NonNull
  public final TextInputLayout tilHealthHeightInchesInformation;

  @NonNull
  public final TextInputLayout tilHeightInternacionalInformation;

  @NonNull
  public final TextInputLayout tilImc;

  @NonNull
  public final TextInputLayout tilMuscleMass;

  @NonNull
  public final TextInputLayout tilPercentageGrease;

  @NonNull
  public final TextInputLayout tilRegisterDate;

  @NonNull
  public final TextInputLayout tilWeight;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final TextView tvRequiredFields;

  /**
   * Last value stored through setDmi; it stays 0 until a value is set.
   */
  protected int mDmi;

  /**
   * Last value stored through setImc; it stays 0 until a value is set.
   */
  protected int mImc;

  /**
   * The view parameters arrive in alphabetical order of their names, not layout order. Any code
   * that calls this constructor must keep that exact order, or views land in the wrong fields.
   */
  protected RegisterWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, TextInputEditText etHealthHeightFeetInformation,
      TextInputEditText etHealthHeightInchesInformation, TextInputEditText etHealthImcInformation,
      TextInputEditText etHealthMuscleMassInformation,
      TextInputEditText etHealthPercentageGreaseInformation,
      TextInputEditText etHealthWeightInformation,
      TextInputEditText etHeightInternacionalInformation, LinearLayout layoutHealthHeightImperial,
      FrameLayout layoutLoading, TextInputEditText tietRegisterDate,
      TextInputLayout tilHealthHeightFeetInformation,
      TextInputLayout tilHealthHeightInchesInformation,
      TextInputLayout tilHeightInternacionalInformation, TextInputLayout tilImc,
      TextInputLayout tilMuscleMass, TextInputLayout tilPercentageGrease,
      TextInputLayout tilRegisterDate, TextInputLayout tilWeight, ToolbarComponent toolbar,
      TextView tvRequiredFields) {
    // super records the root and sizes the binding's table of observed fields from
    // _localFieldCount. Every view is then stored once, and because the fields are final, a
    // binding always points at the views of the one root it was built for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etHealthHeightFeetInformation = etHealthHeightFeetInformation;
    this.etHealthHeightInchesInformation = etHealthHeightInchesInformation;
    this.etHealthImcInformation = etHealthImcInformation;
    this.etHealthMuscleMassInformation = etHealthMuscleMassInformation;
    this.etHealthPercentageGreaseInformation = etHealthPercentageGreaseInformation;
    this.etHealthWeightInformation = etHealthWeightInformation;
    this.etHeightInternacionalInformation = etHeightInternacionalInformation;
    this.layoutHealthHeightImperial = layoutHealthHeightImperial;
    this.layoutLoading = layoutLoading;
    this.tietRegisterDate = tietRegisterDate;
    this.tilHealthHeightFeetInformation = tilHealthHeightFeetInformation;
    this.tilHealthHeightInchesInformation = tilHealthHeightInchesInformation;
    this.tilHeightInternacionalInformation = tilHeightInternacionalInformation;
    this.tilImc = tilImc;
    this.tilMuscleMass = tilMuscleMass;
    this.tilPercentageGrease = tilPercentageGrease;
    this.tilRegisterDate = tilRegisterDate;
    this.tilWeight = tilWeight;
    this.toolbar = toolbar;
    this.tvRequiredFields = tvRequiredFields;
  }

  /**
   * Abstract: storing the value is the concrete binding's job. getDmi reports it only if that
   * binding writes mDmi.
   */
  public abstract void setDmi(int dmi);

  public int getDmi() {
    return mDmi;
  }

  /**
   * Abstract like setDmi; getImc reports the value only if the concrete binding writes mImc.
   */
  public abstract void setImc(int imc);

  public int getImc() {
    return mImc;
  }

  @NonNull
  public static RegisterWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false. The root's layout_ attributes are
    // therefore not applied, and the caller must add getRoot() to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_manual_register_weight, null, false);
  }
}
