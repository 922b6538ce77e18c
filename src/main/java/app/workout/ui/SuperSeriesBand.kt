/*
 * Paints a grey box at 70% opacity over the area the caller's modifier gives it, or nothing when
 * isVisible is false.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.fit.tgcustom.R

object SuperSeriesBand {

    @Composable
    fun drawSuperSeriesBand(modifier: Modifier = Modifier, isVisible : Boolean){
       if(isVisible){
           // The clickable is disabled, so the box attaches no tap action of its own.
           Box(
               modifier = modifier
                   .background(colorResource(R.color.gray).copy(alpha = 0.7f))
                   .clickable(enabled = false, onClick = {})
           )
       }
    }

}
