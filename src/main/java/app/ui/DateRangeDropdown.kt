package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.v2_2
import androidx.fragment.app.b1_2

import f0.j2_2
import f0.m8_2

import pi.CustomTextField

import w.m1_2

@Composable
fun DateRangeDropdown(
    modifier: Modifier = Modifier,
    selected: String? = null,
    onSelectedDateRange: (String, Pair<String, String>) -> Unit
) {
    // Not remembered, so the list is rebuilt on every recomposition; the default below reads
    // position 2, so at least three options are needed.
    val optionsFilter = s.f_2.d(4).map { qa.a_2.a0(b1_2.d(it)) }
    val expanded = remember { v2_2.V(false) }
    // Uses the passed selection unless it is null or cv.k_2.Y accepts it; otherwise starts on the
    // third option.
    val selectedOption = remember { v2_2.V(selected?.takeIf { cv.k_2.Y(it).not() } ?: optionsFilter.get(2)) }
    val size = remember { v2_2.V(a1.f_2(a1.f_2.b)) }
    val angle = s.d_2.b(targetValue = if (expanded.value) 180f else 0f, v2_2.t0(400, easing = s.w_2.b))

    CustomTextField(
        modifier = v2_2.X(m1_2.f(modifier)) { coordinates ->
            size.value = a1.f_2(
                androidx.activity.l_2.f0(coordinates.a())
            )
        },
        text = selectedOption.value,
        singleLine = true,
        onValueChange = { },
        trailingIcon = {
            j2_2.b(
                modifier = androidx.activity.l_2.W(
                    t.s_2.d(
                        Modifier,
                        onClick = {
                            expanded.value = !expanded.value
                        }
                    ),
                    angle.value
                ),
                imageVector = e0.g_2.o(),
                contentDescription = ""
            )
        }
    )

    f0.h_2.a(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = m1_2.n(Modifier, f1_2.e_3.current.T(a1.f_2.d(size.value.a)))
    ) {
        // indexOf returns the first match, so duplicate labels report the first one's duration
        // type.
        optionsFilter.forEach {
            f0.h_2.b(
                onClick = {
                    selectedOption.value = it
                    expanded.value = false

                    // Option position 0..3 maps to duration type 1..4; anything else falls back to 4
                    val index = optionsFilter.indexOf(selectedOption.value)
                    val durationType = when(index) {
                        0 ->  1
                        1 ->  2
                        2 ->  3
                        3 ->  4
                        else -> 4
                    }

                    onSelectedDateRange(selectedOption.value, n1_2.t(durationType))
                }
            ) { m8_2.b(it) }
        }
    }
}
