/*
 * Builds a Room from its arguments and drives the screen from the view model's inCall LiveData.
 * Each change connects or disconnects the room, flips the main button's text and rebuilds the
 * participant rows. A tapped row writes its participant into the main text view.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.zalnerix.chat.ui.components.VideoCallComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import twilio.Room
import viewmodel.VideoCallGroupViewModel

/**
 * A video call (arguments "roomId" and "roomToken"): its room, the people in it, and the main
 * button that joins the call or leaves it. Tapping a person shows them in the main view.
 */
class VideoCallGroupFragment : Fragment(R.layout.fragment_video_call_group) {

    val viewModel: VideoCallGroupViewModel by viewModel()

    /**
     * lazy reads the arguments once, on first use after the fragment is attached. A missing
     * argument becomes an empty string rather than null.
     */
    private val room by lazy {
        Room(requireArguments().getString("roomId").orEmpty(), requireArguments().getString("roomToken").orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_room)!!.text = room.name
        val mainButton = view.findViewById<Button>(R.id.btn_main)!!
        mainButton.setOnClickListener(ClickHandler(3, this))
        val mainView = view.findViewById<TextView>(R.id.tv_main_participant)!!
        val participants = view.findViewById<LinearLayout>(R.id.ll_participants)!!
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed with
        // the view and not doubled when the view is recreated.
        viewModel.inCall.observe(viewLifecycleOwner) { inCall ->
            if (inCall) room.connect() else room.disconnect()
            mainButton.setText(if (inCall) R.string.btn_txt_leave_call else R.string.btn_txt_join_call)
            participants.removeAllViews()
            // Rows are rebuilt from room.participants on every change, after the connect or
            // disconnect above.
            room.participants.forEach { participant ->
                participants.addView(VideoCallComponent(view.context).apply {
                    // The callback receives its own participant back, so the main view shows the
                    // one that was tapped.
                    bind(VideoCallComponent.VideoCallConfig(participant) { mainView.text = it })
                })
            }
        }
    }
}
