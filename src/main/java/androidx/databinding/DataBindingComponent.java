package androidx.databinding;

import com.lorvevia.b2b.components.AppComponent;
import com.lorvevia.b2b.components.MainComponent;

/**
 * The binding component, as the data-binding compiler would generate it: one getter for each class
 * whose binding adapters the layouts use.
 */
public interface DataBindingComponent {
    AppComponent getAppComponent();

    MainComponent getMainComponent();
}
