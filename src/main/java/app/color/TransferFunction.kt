package app.color

import java.util.function.DoubleUnaryOperator

/** A transfer function of a colour space; an implementation gives [transform] or [applyEotf]. */
interface TransferFunction : DoubleUnaryOperator {
    fun transform(value1: Double): Double = applyEotf(value1)

    fun applyEotf(d: Double): Double = transform(d)

    override fun applyAsDouble(operand: Double): Double = transform(operand)
}
