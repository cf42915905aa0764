/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.fendalor.testahel.parent.ui.widget;

public class CustomProgressBar
{
}
