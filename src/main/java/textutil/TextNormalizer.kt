/*
 * Trims the text, splits letters from their accents with NFD, and then drops every combining mark,
 * so "é" becomes "e".
 */
package textutil

import java.text.Normalizer

object TextNormalizer {
    /** [text] without accents or surrounding blanks, so "Pilátes " finds "Pilates". */
    fun normalize(text: String) = Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}
