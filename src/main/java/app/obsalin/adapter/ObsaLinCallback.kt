/*
 * Receives template taps, filter clearing and search changes from the list; the last two default
 * to doing nothing.
 */
package app.obsalin.adapter

import com.zalnerix.common.entities.api.obsalin.Template

interface ObsaLinCallback {
    fun onTemplateSelected(row: Template)
    fun onClearFilter() {}
    fun onSearchChanged(id: Int, search: String) {}
}
