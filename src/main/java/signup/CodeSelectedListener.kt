/*
 * Writes the chosen country code into its field and re-checks whether the form can be submitted.
 */
package signup

class CodeSelectedListener (private val fragment: SignUpRegisterFragment) :
    (String) -> Unit {
    override fun invoke(codeSelected: String) {
        fragment.binding.signInSignUpCountryCode.setText(codeSelected)
        SignUpRegisterFragment.updateSubmitButton(fragment)
    }
}
