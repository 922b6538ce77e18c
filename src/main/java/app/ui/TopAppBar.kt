package app.ui

import a3.u0_2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.platform.v2_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.proyecto.fit.tgcustom.R

import f0.j2_2
import f0.m8_2

import w.m1_2

@Composable
fun TopAppBar(
    config: TopBarConfig,
    elevation: Dp = f0.i_2.a,
    modifier: Modifier = Modifier,
) {

    // Falls back to R.color.gray when the config gives no background color.
    val color = config.backgroundColor ?: p0_2.x(R.color.gray)
    f0.k_2.b(m1_2.f(modifier), color, elevation = elevation) {

        Row(
            modifier = m1_2.e(Modifier),
            horizontalArrangement = w.d_2.g,
            verticalAlignment = w0.a_2.a_3.k
        ) {
            // Box lets the three children overlap, each placed by its own align, so the title's
            // position does not depend on the widths of the side rows.
            Box(modifier = m1_2.e(Modifier), contentAlignment = w0.a_2.a_3.a) {
                Row(
                    modifier = Modifier.align(w0.a_2.a_3.d),
                    horizontalArrangement = w.d_2.a,
                    verticalAlignment = w0.a_2.a_3.j
                ) {

                    // Leading spacer is sized on the caller's modifier
                    a5.e.k(m1_2.l(modifier, 16.dp))

                    // The icon is always composed and only the 1f/0f argument follows
                    // isBackVisible, so the title never shifts when the back button is toggled.
                    j2_2.a(
                        painter = a5.e.a0(R.drawable.ic_arrow_left_back),
                        contentDescription = null,
                        modifier = u0_2.g(
                            t.s_2.d(
                                m1_2.l(Modifier, cp.a_2.K(R.dimen.size_icon_toolbar)),
                                onClick = { config.onBackClick() }
                            ),
                            if (config.isBackVisible) 1f else 0f
                        ),
                        tint = p0_2.x(R.color.gray_tint_icon)
                    )
                }

                // A null title renders as empty text.
                m8_2.b(
                    text = config.title ?: "",
                    modifier = Modifier.align(w0.a_2.a_3.e),
                    textAlign = i2.h_2(3),
                    style = x1.x_2.a(fb.u_2.f(), fontWeight = c2.v_2.J)
                )

                // The same corner value is used for all four corners.
                val corner = a5.e.g(10)
                Row(
                    modifier = qa.a_2.T(
                        t.s_2.d(
                            v2_2.s(Modifier.align(w0.a_2.a_3.f), c0.g_2(corner, corner, corner, corner)),
                            onClick = { config.onActionClick() }
                        ),
                        start = 2.dp,
                        end = 2.dp
                    ),
                    horizontalArrangement = w.d_2.a,
                    verticalAlignment = w0.a_2.a_3.k
                ) {
                    j2_2.a(
                        painter = a5.e.a0(R.drawable.ic_basal_metabolism),
                        contentDescription = null,
                        modifier = m1_2.l(Modifier, 24.dp),
                        tint = config.actionIconTint
                    )

                    a5.e.k(m1_2.l(Modifier, 16.dp))
                }
            }
        }

        a5.e.k(m1_2.l(Modifier, 16.dp))
    }
}
