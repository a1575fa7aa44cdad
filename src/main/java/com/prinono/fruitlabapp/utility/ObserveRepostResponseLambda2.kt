package com.prinono.fruitlabapp.utility

/**
 * A no-op callback; being an object, every caller shares one instance.
 */
internal object ObserveRepostResponseLambda2 : Function0<Unit> {
    override fun invoke() {}
}
