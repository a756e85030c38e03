package unnamed;

import java.util.Collection;
import java.util.List;

public interface ExperimentSnapshot extends TypeProvider {
   /**
    * Returns a snapshot, so configuration calls can be chained.
    */
   ExperimentSnapshot withConfig(TypeAttributes2 config);

   SnapshotSettings getSettings();

   Collection<KotlinType> getItems();

   List<TypeParameter> getEntries();

   boolean isReady();

   BuiltIns getHeader();
}
