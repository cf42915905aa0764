package androidx.databinding;

/**
 * The data-binding runtime refers to this interface but does not ship it: the data-binding compiler
 * generates it in each app (with one getter per @BindingAdapter-holding class). This app has no
 * binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
