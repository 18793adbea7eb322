// Stand-in for App Inventor's component runtime, not served by any registry: a component of a screen.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The screen that the component is in, which handles its events. */
    Form $form();
}
