package com.prinono.fruitlabapp.view.transactionReport

/**
 * These are top-level constants, visible to every file in the transactionReport package.
 */
const val CONTENT = 1
const val ACTIVITY = 2
