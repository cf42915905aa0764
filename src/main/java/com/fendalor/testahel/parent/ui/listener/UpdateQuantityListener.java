/*
 * Cart item callbacks: a quantity change with its new value, or a deletion.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.CartModel;

public interface UpdateQuantityListener {

    void onUpdate(CartModel cartModel, int quantity);

    void onDelete(CartModel cartModel);

}
