// Stand-in for the wheel view of Android-PickerView (com.contrarywind), which no registry serves:
// an option that names its own text on the wheel (otherwise its toString() is shown).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
