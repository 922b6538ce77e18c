/*
 * A Compose activity that reads a ProfessionalCategory from its intent. It draws a toolbar titled
 * with the category's name above one padded text row per professional.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import base.BaseActivity
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import components.Toolbar
import components.ToolbarModel

/**
 * The professionals of one category (extra "category") that the member may start a chat with.
 */
class ProfessionalForNewChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val category = intent.getSerializableExtra("category") as ProfessionalCategory
        setContent {
            ThemeWrapper {
                Column {
                    // The toolbar's action is finish, so it closes this activity and returns to
                    // the one below.
                    Toolbar(ToolbarModel(category.name, true, ::finish, Color.White))
                    // An empty list of professionals leaves only the toolbar on screen.
                    category.professionals.forEach { Text(text = it, modifier = Modifier.padding(16.dp)) }
                }
            }
        }
    }
}
