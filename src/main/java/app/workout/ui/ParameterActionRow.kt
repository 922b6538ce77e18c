package app.workout.ui

import a3.u0_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.appcompat.widget.y_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.platform.v2_2
import androidx.compose.ui.platform.z2
import androidx.fragment.app.b1_2
import b1.b0_2
import b1.s_2
import com.proyecto.fit.tgcustom.R
import f0.j2_2
import f0.m8_2
import fb.u_2
import p1.r_2
import app.ui.j0_2
import t.t1_2
import w.d1_2
import w.m1_2
import w.t0_2

/**
 * Draws one parameter row: a band, the name, a state icon and a trailing band, inside a card that
 * can expand or collapse.
 */
object ParameterActionRow {
    @JvmStatic
    fun showActionRow(
        modifier: w0.h_2,
        color: Long,
        enabled: Boolean,
        isVisible: Boolean,
        isLocked: Boolean,
        hasAccess: Boolean,
        isHighlighted: Boolean,
        onClickMenuActions: () -> Unit,
        onClick: (() -> Unit)?,
        onProClick: () -> Unit,
        name: String,
        isRounded: Boolean,
        isCollapsed: Boolean,
        composer: l0.g_2,
        changed: Int,
        changed1: Int,
        mask: Int
    ) {
        // changed and changed1 carry a 3-bit slot per parameter, and each mask bit marks a
        // parameter left at its default. The dirty values below fill in any slot the caller left
        // at zero.
        val localComposer = composer.p(-1648474590)
        // Slot 1 (0xe) is modifier. A defaulted parameter gets 0x6. A zero slot gets 0x4 or 0x2
        // from the check on the value. A non-zero slot from the caller is kept.
        val dirty1 = if (mask and 1 != 0) {
            changed or 0x6
        } else if (changed and 0xe == 0) {
            changed or if (localComposer.H(modifier)) 0x4 else 0x2
        } else changed

        // Each later parameter takes the next slot: color 0x70, enabled 0x380, up to onProClick at
        // 0x70000000 (7 shl 28).
        val dirty1Final = if (mask and 2 != 0) {
            dirty1 or 0x30
        } else if (changed and 0x70 == 0) {
            dirty1 or if (localComposer.j(color)) 0x20 else 0x10
        } else dirty1

        val dirty1Final2 = if (mask and 4 != 0) {
            dirty1Final or 0x180
        } else if (changed and 0x380 == 0) {
            dirty1Final or if (localComposer.c(enabled)) 0x100 else 0x80
        } else dirty1Final

        val dirty1Final3 = if (mask and 8 != 0) {
            dirty1Final2 or 0xc00
        } else if (changed and 0x1c00 == 0) {
            dirty1Final2 or if (localComposer.c(isVisible)) 0x800 else 0x400
        } else dirty1Final2

        val dirty1Final4 = if (mask and 16 != 0) {
            dirty1Final3 or 0x6000
        } else if (changed and 0xe000 == 0) {
            dirty1Final3 or if (localComposer.c(isLocked)) 0x4000 else 0x2000
        } else dirty1Final3

        val dirty1Final5 = if (mask and 32 != 0) {
            dirty1Final4 or 0x30000
        } else if (changed and 0x70000 == 0) {
            dirty1Final4 or if (localComposer.c(hasAccess)) 0x20000 else 0x10000
        } else dirty1Final4

        val dirty1Final6 = if (mask and 64 != 0) {
            dirty1Final5 or 0x180000
        } else if (changed and 0x380000 == 0) {
            dirty1Final5 or if (localComposer.c(isHighlighted)) 0x100000 else 0x80000
        } else dirty1Final5

        val dirty1Final7 = if (mask and 128 != 0) {
            dirty1Final6 or 0xc00000
        } else if (changed and 0x1c00000 == 0) {
            dirty1Final6 or if (localComposer.H(onClickMenuActions)) 0x800000 else 0x400000
        } else dirty1Final6

        val dirty1Final8 = if (mask and 256 != 0) {
            dirty1Final7 or 0x6000000
        } else if (changed and 0xe000000 == 0) {
            dirty1Final7 or if (localComposer.H(onClick)) 0x4000000 else 0x2000000
        } else dirty1Final7

        val dirty1Final9 = if (mask and 512 != 0) {
            dirty1Final8 or 0x30000000
        } else if (changed and 0x70000000 == 0) {
            dirty1Final8 or if (localComposer.H(onProClick)) 0x20000000 else 0x10000000
        } else dirty1Final8

        // changed1 restarts the slot layout for name, isRounded and isCollapsed, because they no
        // longer fit in the first Int.
        val dirty2 = if (mask and 1024 != 0) {
            changed1 or 0x6
        } else if (changed1 and 0xe == 0) {
            changed1 or if (localComposer.H(name)) 0x4 else 0x2
        } else changed1

        val dirty2Final = if (mask and 2048 != 0) {
            dirty2 or 0x30
        } else if (changed1 and 0x70 == 0) {
            dirty2 or if (localComposer.c(isRounded)) 0x20 else 0x10
        } else dirty2

        val dirty2Final2 = if (mask and 4096 != 0) {
            dirty2Final or 0x180
        } else if (changed1 and 0x380 == 0) {
            dirty2Final or if (localComposer.c(isCollapsed)) 0x100 else 0x80
        } else dirty2Final

        // These are assigned in both branches so the restart lambda at the end sees the values
        // actually used.
        val localModifier: w0.h_2
        val localEnabled: Boolean
        val localIsVisible: Boolean
        val localIsLocked: Boolean
        val localHasAccess: Boolean
        val localIsHighlighted: Boolean
        val localOnClick: (() -> Unit)?
        val localOnProClick: () -> Unit
        val localIsRounded: Boolean
        val localIsCollapsed: Boolean

        // Nothing changed and recomposition may be skipped.
        if ((dirty1Final9 and 0x5b6db6db) == 0x12492492 && (dirty2Final2 and 731) == 146 && localComposer.s()) {
            // To skip, every slot needs its low bit set (0x2 or 0x6) and its top bit clear, and
            // bit 0 must be clear. Any 0x4 result forces the else branch. 731 (0x2db) and 146
            // (0x92) apply the same test to the three slots in dirty2Final2.
            localComposer.x()
            localModifier = modifier
            localEnabled = enabled
            localIsVisible = isVisible
            localIsLocked = isLocked
            localHasAccess = hasAccess
            localIsHighlighted = isHighlighted
            localOnClick = onClick
            localOnProClick = onProClick
            localIsRounded = isRounded
            localIsCollapsed = isCollapsed
        } else {
            // Defaults are resolved only here, so a skipped call keeps the incoming values
            // unchanged.
            localModifier = if (mask and 1 != 0) w0.h_2.a_2.v else modifier
            localEnabled = if (mask and 4 != 0) true else enabled
            localIsVisible = if (mask and 8 != 0) true else isVisible
            localIsLocked = if (mask and 16 != 0) false else isLocked
            localHasAccess = if (mask and 32 != 0) false else hasAccess
            localIsHighlighted = if (mask and 64 != 0) false else isHighlighted
            localOnClick = if (mask and 256 != 0) null else onClick
            localOnProClick = if (mask and 512 != 0) NoOpAction else onProClick
            localIsRounded = if (mask and 2048 != 0) false else isRounded
            localIsCollapsed = if (mask and 4096 != 0) false else isCollapsed

            // Rounded rows use a 16f corner and others 3f.
            val cornerRadiusShape = s.d_2.a(if (localIsRounded) 16f else 3f, null, localComposer, 0, 6)
            val elevation = 5f
            val isElementExpanded = !localIsCollapsed

            localComposer.e(511388516)
            // The stored lambda captures localIsLocked, so it is rebuilt whenever the lock state
            // or the callback changes. Otherwise it would keep a stale lock value.
            val rowClickChanged = localComposer.H(localIsLocked) or localComposer.H(onClickMenuActions)
            var rowClick = localComposer.d0()
            if (rowClickChanged || rowClick == l0.g_2.a_2.a) {
                // Row click runs the menu action only when the row is not locked.
                rowClick = { if (!localIsLocked) onClickMenuActions() }
                localComposer.H0(rowClick)
            }
            localComposer.T(false)
            val handleRowClick = rowClick as () -> Unit

            // All four values read by proClickAction are keys. If one were missing, a change to it
            // would leave the old lambda in place.
            val proClickKeys = arrayOf<Any?>(localIsLocked, localHasAccess, localOnProClick, localOnClick)
            localComposer.e(-568225417)
            var proClickChanged = false
            for (key in proClickKeys) {
                proClickChanged = proClickChanged or localComposer.H(key)
            }
            var proClick = localComposer.d0()
            if (proClickChanged || proClick == l0.g_2.a_2.a) {
                // A locked row with access runs onProClick, any other row runs onClick.
                val proClickAction: () -> Unit = {
                    if (localIsLocked && localHasAccess) {
                        localOnProClick()
                    } else {
                        localOnClick?.invoke()
                    }
                }
                proClick = proClickAction
                localComposer.H0(proClick)
            }
            localComposer.T(false)
            val handleProClick = proClick as () -> Unit

            j0_2.a(
                localModifier,
                isElementExpanded,
                handleRowClick,
                handleProClick,
                localIsVisible,
                null,
                elevation,
                cornerRadiusShape,
                v2_2.y(localComposer, 1986034808) { c: l0.g_2, c2: Int ->
                    if ((c2 and 11) == 2 && c.s()) {
                        c.x()
                    } else {
                        val companion = w0.h_2.a_2.v
                        // Fills the width at a fixed 46f height, on a gray background.
                        val current = a5.e.r(m1_2.h(m1_2.f(companion), 1f, 46f), p0_2.x(R.color.gray, c))
                        c.e(733328855)
                        val topStart = w0.a_2.a_3.a
                        val boxMeasurePolicy = w.i_2.c(topStart, false, c)
                        c.e(-1323940314)
                        val densityLocal = f1_2.e_3
                        val density = c.G(densityLocal) as j2.b_2
                        val layoutDirectionLocal = f1_2.k_3
                        val layoutDirection = c.G(layoutDirectionLocal) as j2.j_2
                        val viewConfigurationLocal = f1_2.o_2
                        val viewConfiguration = c.G(viewConfigurationLocal) as z2
                        val nodeConstructor = r1.f_2.a_2.b_4
                        val boxContent = r_2.b(current)
                        if (c.v() !is l0.d_2) {
                            u0_2.x()
                        }
                        c.r()
                        if (c.m()) {
                            c.l(nodeConstructor)
                        } else {
                            c.z()
                        }
                        c.t()
                        val setMeasurePolicy = r1.f_2.a_2.e_3
                        ch.c_2.D(c, boxMeasurePolicy, setMeasurePolicy)
                        val setDensity = r1.f_2.a_2.d_5
                        ch.c_2.D(c, density, setDensity)
                        val setLayoutDirection = r1.f_2.a_2.f
                        ch.c_2.D(c, layoutDirection, setLayoutDirection)
                        val setViewConfiguration = r1.f_2.a_2.g
                        av.j_2.h(0, boxContent, b.c_2.d(c, viewConfiguration, setViewConfiguration, c), c, 2058660585, -2137368960)

                        val rowModifier = m1_2.e(companion)
                        val rowAlignment = w0.a_2.a_3.k
                        c.e(693286680)
                        val rowMeasurePolicy = d1_2.a(w.d_2.a, rowAlignment, c)
                        c.e(-1323940314)
                        val density2 = c.G(densityLocal) as j2.b_2
                        val layoutDirection2 = c.G(layoutDirectionLocal) as j2.j_2
                        val viewConfiguration2 = c.G(viewConfigurationLocal) as z2
                        val rowContent = r_2.b(rowModifier)
                        if (c.v() !is l0.d_2) {
                            u0_2.x()
                        }
                        c.r()
                        if (c.m()) {
                            c.l(nodeConstructor)
                        } else {
                            c.z()
                        }
                        av.j_2.h(
                            0, rowContent,
                            b1_2.f(c, c, rowMeasurePolicy, setMeasurePolicy, c, density2, setDensity, c, layoutDirection2, setLayoutDirection, c, viewConfiguration2, setViewConfiguration, c),
                            c, 2058660585, -678309503
                        )

                        // The 6f-wide leading band fills the row height in block_band color.
                        w.i_2.a(
                            a5.e.r(m1_2.d(m1_2.n(companion, 6f)), p0_2.x(R.color.block_band, c)),
                            c, 0
                        )
                        val textStyle = u_2.L(c)
                        val modifierWithPadding = qa.a_2.T(companion, 16f, 0f, 8f, 0f, 10)
                        // A weight of 1f gives the name all width left over between the band and
                        // the icon. dirty2Final2 and 0xe forwards name's slot unchanged.
                        m8_2.b(name, if (1f > 0.0f) modifierWithPadding.N(t0_2(1f, true)) else throw IllegalArgumentException(y_2.b("invalid weight ", 1.0f, "; must be greater than zero").toString()), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, null, textStyle, c, dirty2Final2 and 0xe, 0xc30, 22524)

                        val iconSize = m1_2.l(qa.a_2.R(companion, 16f, 0f, 2), 20f)
                        val circleShape = c0.h_2.a
                        val iconSlot = v2_2.s(iconSize, circleShape)
                        c.e(733328855)
                        val iconMeasurePolicy = w.i_2.c(topStart, false, c)
                        c.e(-1323940314)
                        val density3 = c.G(densityLocal) as j2.b_2
                        val layoutDirection3 = c.G(layoutDirectionLocal) as j2.j_2
                        val viewConfiguration3 = c.G(viewConfigurationLocal) as z2
                        val iconContent = r_2.b(iconSlot)
                        if (c.v() !is l0.d_2) {
                            u0_2.x()
                        }
                        c.r()
                        if (c.m()) {
                            c.l(nodeConstructor)
                        } else {
                            c.z()
                        }
                        av.j_2.h(
                            0, iconContent,
                            b1_2.f(c, c, iconMeasurePolicy, setMeasurePolicy, c, density3, setDensity, c, layoutDirection3, setLayoutDirection, c, viewConfiguration3, setViewConfiguration, c),
                            c, 2058660585, -2137368960
                        )
                        // Order matters. A collapsed row always shows the color icon, even when it
                        // is locked.
                        if (localIsCollapsed) {
                            c.e(516819564)
                            // (dirty1Final9 shl 6) and 0x1c00 moves color's slot from 0x70 to
                            // 0x1c00, the slot of the fourth argument.
                            j2_2.b(u_2.Z(), null, null, color, c, ((dirty1Final9 shl 6) and 0x1c00) or 0x30, 4)
                            c.E()
                        } else if (localIsLocked && localHasAccess) {
                            c.e(516819827)
                            val center = w0.a_2.a_3.f
                            val filterHelper = s_2.a
                            // A highlighted row gets a white circle behind an icon tinted with
                            // color. Otherwise a gray-tinted icon is shown without a background.
                            if (localIsHighlighted) {
                                c.e(516819843)
                                val highlightedIcon = n1_2.r()
                                // On API 29 and later the helper builds the filter. Earlier
                                // versions use PorterDuffColorFilter. Both receive mode 5, so the
                                // tint should match across versions.
                                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                                    filterHelper.a(color, 5)
                                } else {
                                    PorterDuffColorFilter(androidx.compose.ui.platform.u0_2.l0(color), v2_2.r0(5))
                                }
                                val iconFilter = b0_2(filter)
                                val iconModifier = u0_2.g(companion, 1.0f)
                                t1_2.b(highlightedIcon, a5.e.q(iconModifier.N(w.h_2(center, false)), p0_2.x(R.color.white, c), circleShape), iconFilter, c, 48, 56)
                                c.E()
                            } else {
                                c.e(516820394)
                                val plainIcon = c3.b_2.h()
                                val grayIconColor = p0_2.x(R.color.gray_tint_icon, c)
                                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                                    filterHelper.a(grayIconColor, 5)
                                } else {
                                    PorterDuffColorFilter(androidx.compose.ui.platform.u0_2.l0(grayIconColor), v2_2.r0(5))
                                }
                                val iconFilter = b0_2(filter)
                                t1_2.b(plainIcon, w.h_2(center, false), iconFilter, c, 48, 56)
                                c.E()
                            }
                            c.E()
                        } else {
                            c.e(516820871)
                            val editIcon = androidx.databinding.a_2.l()
                            c.e(516821034)
                            // A disabled row tints the edit icon gray_edit_parameters_active
                            // instead of color.
                            val tint = if (localEnabled) color else p0_2.x(R.color.gray_edit_parameters_active, c)
                            c.E()
                            c.e(1157296644)
                            val menuActionsChanged = c.H(onClickMenuActions)
                            var menuClick = c.f()
                            if (menuActionsChanged || menuClick == l0.g_2.a_2.a) {
                                // Calls onClickMenuActions directly, without the lock check used
                                // by the row click.
                                menuClick = InvokeCallback(onClickMenuActions)
                                c.A(menuClick)
                            }
                            c.E()
                            // localEnabled is passed as the clickable flag, so a disabled row
                            // ignores taps on the icon.
                            j2_2.b(editIcon, null, t.s_2.d(companion, localEnabled, menuClick as () -> Unit, 6), tint, c, 48, 0)
                            c.E()
                        }
                        ah.m_2.h(c)
                        // The trailing band appears only for rows that are locked and have no
                        // access.
                        val showBand = localIsLocked && !localHasAccess
                        SuperSeriesBand.drawSuperSeriesBand(m1_2.e(companion), showBand, c, 6, 0)
                        c.E()
                        c.E()
                        c.F()
                        c.E()
                        c.E()
                    }
                },
                localComposer,
                0x6180000 or (dirty1Final9 and 0xe) or ((dirty1Final9 shl 3) and 0xe000),
                32
            )
        }

        // changed or 1 sets bit 0, so the skip test fails and a restarted call always re-runs the
        // body. The original mask is passed as well, so defaults resolve to the same values again.
        localComposer.W()?.d = { restartComposer, _ ->
            showActionRow(
                localModifier, color, localEnabled, localIsVisible, localIsLocked, localHasAccess,
                localIsHighlighted, onClickMenuActions, localOnClick, localOnProClick,
                name, localIsRounded, localIsCollapsed, restartComposer,
                changed or 1, changed1, mask
            )
            Unit
        }
    }
}
