/*
 * Callback that delivers the CityModel that was chosen.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.CityModel;

public interface SelectedCityListener {

    void onCitySelected(CityModel city);

}
