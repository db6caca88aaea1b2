/*
 * Chooses the Mockito configuration for each thread and answers isEnabled from it. The first
 * ConfigurationProvider built on a thread looks up a user class by name through reflection and
 * creates it with its no-arg constructor. It stores that object, or a DefaultConfiguration when no
 * such class exists, in a ThreadLocal. Later instances on the same thread reuse the stored choice,
 * and isEnabled delegates to it.
 */
package app.test.config;

import java.io.Serializable;

import org.mockito.exceptions.misusing.MockitoConfigurationException;

import mockconfig.DefaultConfiguration;
import mockconfig.MockConfiguration;

/**
 * Provides the configuration, preferring a user-defined org.mockito.configuration.MockitoConfiguration class.
 */
public final class ConfigurationProvider implements MockConfiguration, Serializable {
  /**
   * Each thread holds its own value, so the lookup and instantiation run once for each thread that
   * builds a provider.
   */
  public static final ThreadLocal<MockConfiguration> configuration = new ThreadLocal<MockConfiguration>();

  /**
   * Uses org.mockito.configuration.MockitoConfiguration class if it exists. Otherwise the default configuration is used.
   */
  public ConfigurationProvider() {
    if (configuration.get() == null) {
      MockConfiguration defaultConfiguration = new DefaultConfiguration();
      MockConfiguration userDefinedConfiguration = null;

      Class<?> configurationClass = null;
      try {
        configurationClass = Class.forName("org.mockito.configuration.MockitoConfiguration");
      } catch (ClassNotFoundException e) {
        // No user-defined configuration present.
      }

      try {
        if(configurationClass != null) {
          // A class that does not implement MockConfiguration fails the cast and becomes the
          // ClassCastException branch. Any other failure is wrapped by the generic branch, such as
          // a missing no-arg constructor or a constructor that throws.
          userDefinedConfiguration = (MockConfiguration) configurationClass.getDeclaredConstructor().newInstance();
        }
      } catch (ClassCastException e) {
        throw new MockitoConfigurationException("MockitoConfiguration class must implement " + MockConfiguration.class.getName() + " interface.", e);
      } catch (Exception e) {
        throw new MockitoConfigurationException("Unable to instantiate org.mockito.configuration.MockitoConfiguration class. Does it have a safe, no-arg constructor?", e);
      }

      // The default object is built on every first-time path, even when the user-defined one is
      // chosen.
      configuration.set(userDefinedConfiguration == null ? defaultConfiguration : userDefinedConfiguration);
    }
  }

  @Override
  public boolean isEnabled() {
    // Precondition: a provider must have been constructed on the calling thread; otherwise the
    // ThreadLocal holds null here.
    return configuration.get().isEnabled();
  }

}
