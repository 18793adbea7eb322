// Stand-in for App Inventor's component runtime: what a component is made in.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    Form $form();
}
