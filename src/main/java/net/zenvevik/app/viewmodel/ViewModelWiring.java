/*
 * Type annotation naming the view model class for a control; runtime retention lets
 * AnnotationTypeResolver read it through reflection.
 */
package net.zenvevik.app.viewmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ViewModelWiring {
    Class<? extends ViewModel> viewModel();
}
