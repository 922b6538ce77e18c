package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * Stand-in for constraintlayout-compose, which the registry does not serve (1.0.0, 1.0.1 and 1.1.0
 * were tried): only the members the workout rows call. Children are stacked from the top start
 * corner of a box as tall as its tallest child; links are taken as given by that layout, and a
 * dimension that fills its constraints fills the box that way.
 */

class Anchor {
    /**
     * linkTo ignores its anchor in this stub, so no constraint is recorded, unlike
     * constraintlayout-compose, which positions the child by it.
     */
    fun linkTo(anchor: Anchor) = Unit
}

open class ConstrainedLayoutReference {
    val top = Anchor()
    val bottom = Anchor()
    val start = Anchor()
    val end = Anchor()
}

class Dimension private constructor() {
    companion object {
        val fillToConstraints = Dimension()
        val wrapContent = Dimension()
    }
}

class ConstrainScope {
    val parent = ConstrainedLayoutReference()
    val top = Anchor()
    val bottom = Anchor()
    val start = Anchor()
    val end = Anchor()
    var width = Dimension.wrapContent
    var height = Dimension.wrapContent
}

class ConstrainedLayoutReferences {
    operator fun component1() = ConstrainedLayoutReference()
    operator fun component2() = ConstrainedLayoutReference()
    operator fun component3() = ConstrainedLayoutReference()
}

class ConstraintLayoutScope(private val box: BoxScope) {
    fun createRefs() = ConstrainedLayoutReferences()

    /**
     * The ref and the links are ignored in this stub; only fillToConstraints changes the modifier,
     * so every child sits at the box's top start.
     */
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        val scope = ConstrainScope().apply(constrainBlock)
        val fillWidth = scope.width == Dimension.fillToConstraints
        val fillHeight = scope.height == Dimension.fillToConstraints
        return when {
            fillWidth && fillHeight -> with(box) { this@constrainAs.matchParentSize() }
            fillHeight -> fillMaxHeight()
            fillWidth -> fillMaxWidth()
            else -> this
        }
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    Box(modifier = modifier.height(IntrinsicSize.Min)) { ConstraintLayoutScope(this).content() }
}
