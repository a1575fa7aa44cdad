package com.prinono.fruitlabapp.utility

/**
 * Post type values.
 */
const val VIDEO_POST = 1
/**
 * Post type values run 1 to 3; none is 0.
 */
const val IMAGES_POST = 2
const val FACT_POST = 3
