/*
 * Modifier node that keeps a changeable vertical setting and writes it, mapped through i_2.a.b,
 * into reused or new t_2 parent data.
 */
package y

import L0.d_2
import X.b_2.c_2
import androidx.compose.ui.Modifier

class A_2(
    vertical: c_2
) : Modifier.Node(), r0.h0_2 {
    private var E: c_2 = vertical

    override fun d_2.h(parentData: Any?): t_2 {
        return (parentData as? t_2 ?: t_2()).also { it.d(i_2.a.b(E)) }
    }

    fun J1(vertical: c_2) {
        E = vertical
    }
}
