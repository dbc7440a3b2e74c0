/*
 * Hilt entry-point marker for the singleton component tied to AppClass; BaseApplication.onCreate
 * casts the generated component to this type before it reaches the providers.
 */
package app.network;

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AppClass.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {}
