/*
 * Pass-throughs to ViewStructure for describing virtual children: set bounds and resource id,
 * reserve child slots with addChildCount, then fill each slot through newChild.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {
    fun setDimens(structure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }

    /**
     * Returns the index of the first added slot, which is what newChild then expects.
     */
    fun addChildCount(structure: ViewStructure, num: Int): Int {
        return structure.addChildCount(num)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? {
        return structure.newChild(index)
    }
}
