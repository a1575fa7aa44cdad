package com.prinono.fruitlabapp.view.player

/** No-op callback for the report-post response. */
internal object ReportPostCallback : () -> Unit {
    /**
     * Nothing happens after a report response.
     */
    override fun invoke() {}
}
