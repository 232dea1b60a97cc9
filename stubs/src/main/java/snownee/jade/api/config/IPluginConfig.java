// Stand-in for Jade's class, not the real one.
package snownee.jade.api.config;

public interface IPluginConfig {
}
