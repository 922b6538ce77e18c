/*
 * The language picker. Two parallel string arrays give the displayed names and the language tags.
 * Each row is a data-bound button that is checked when its tag equals the current application
 * locale's language, and a tap sets its tag as the app-wide locale through AppCompatDelegate. The
 * list is built once per view from resources, and the back control gets a ClickHandler built with
 * 27.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.binding.FragmentChangeLanguageBinding
import app.settings.binding.ItemChangeLanguageBinding
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R

/**
 * Lets the member choose the app's language; the chosen one is applied to the whole app. Back is
 * ClickHandler 27.
 */
class ChangeLanguageFragment : Fragment() {

    private lateinit var binding: FragmentChangeLanguageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_language, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_change_language))
        binding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener(ClickHandler(27, this))
        // names and tags are matched by position, so both arrays need the same order and tags
        // needs at least as many entries as names.
        val names = resources.getStringArray(R.array.language_names)
        val tags = resources.getStringArray(R.array.language_tags)
        // Only the language part of the first application locale is compared: with "pt-BR"
        // applied, current is "pt", so a tag "pt" is marked but "pt-BR" is not. With no app locale
        // set, [0] gives null and no row is marked.
        val current = AppCompatDelegate.getApplicationLocales()[0]?.language
        binding.languageList.layoutManager = LinearLayoutManager(requireContext())
        binding.languageList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                DataBindingUtil.inflate<ItemChangeLanguageBinding>(layoutInflater, R.layout.item_change_language, parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The binding was attached when onCreateViewHolder inflated the row, so getBinding
                // finds it; the !! throws for a row inflated any other way.
                DataBindingUtil.getBinding<ItemChangeLanguageBinding>(holder.itemView)!!.languageButton.apply {
                    text = names[position]
                    isChecked = tags[position] == current
                    setOnClickListener {
                        // setApplicationLocales recreates the activities so the new locale takes
                        // effect, and this list is rebuilt with the new current language.
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags[position]))
                    }
                }
            }
        }
    }
}
