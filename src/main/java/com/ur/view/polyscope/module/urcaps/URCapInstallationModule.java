package com.ur.view.polyscope.module.urcaps;

import com.ur.lang.StringUtils;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.urcap.contribution.installation.MissingURCapInstallationNode;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.manager.URCapProvider;
import com.ur.urcap.script.URScriptWriter;
import com.ur.util.persist.TypedOptionsSection;
import com.ur.view.polyscope.module.InstallationModule;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.installation.InstallationNode;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Installation side of the URCaps: lists the URCap installation nodes, gives each its data model,
 * persists the data models and writes the installation preamble. Saved data of a URCap that is not
 * installed becomes a missing-URCap node, which keeps the data until it is removed.
 *
 * Each installation node is persisted as one element carrying its URCap's id and, for the missing-URCap node, its
 * name, vendor and installation title, with one child holding its data model.
 */
public class URCapInstallationModule implements InstallationModule {

    private static final String URCAP_NODE = "URCap";
    private static final String ID_ATTRIBUTE = "id";
    private static final String NAME_ATTRIBUTE = "name";
    private static final String VENDOR_ATTRIBUTE = "vendor";
    private static final String TITLE_ATTRIBUTE = "title";
    private static final String DATA_MODEL_NODE = "dataModel";
    private static final String BUNDLE_NAME_HEADER = "Bundle-Name";
    private static final String BUNDLE_VENDOR_HEADER = "Bundle-Vendor";

    private URCapProvider provider;
    private DataModelXMLConversionStrategy dataModelConversionStrategy;
    /**
     * Nodes of URCaps that are not installed, made from loaded data, in load order.
     */
    private final List<URCapInstallation> missingURCaps = new ArrayList<URCapInstallation>();
    /**
     * False until the installed URCaps have been given a data model, by a load, a clear or the
     * first use.
     */
    private boolean modelsSet = false;

    /**
     * Takes a missing-URCap node out of the installation when its Remove button is used, so its
     * data is no longer saved.
     */
    private final MissingURCapInstallationNode.Callback removeCallback = new MissingURCapInstallationNode.Callback() {
        @Override
        public void remove(UIInstallationNode uiInstallationNode) {
            if (uiInstallationNode instanceof URCapNode) {
                missingURCaps.remove(((URCapNode) uiInstallationNode).getURCapInstallation());
            }
        }
    };

    /**
     * Default conversion strategy, used unless setDataModelConversionStrategy injects another one.
     */
    public URCapInstallationModule() {
        dataModelConversionStrategy = new DataModelXMLConversionStrategyImpl();
    }

    @Inject
    public void setURCapProvider(URCapProvider provider) {
        this.provider = provider;
    }

    @Inject
    public void setDataModelConversionStrategy(DataModelXMLConversionStrategy dataModelConversionStrategy) {
        this.dataModelConversionStrategy = dataModelConversionStrategy;
    }

    /**
     * One node for each installed URCap with an installation contribution, in the provider's
     * order, followed by the missing-URCap nodes.
     */
    @Override
    public List<UIInstallationNode> getInstallationNodes() {
        List<UIInstallationNode> result = new ArrayList<UIInstallationNode>();
        for (URCapInstallation each : getURCapInstallations()) {
            result.add(new URCapNode((InstallationNode) each, each));
        }
        return result;
    }

    public boolean doesURCapInstallationExist(URCapInstallation urCapInstallation) {
        return urCapInstallation != null && getURCapInstallations().contains(urCapInstallation);
    }

    /**
     * A new installation: every installed URCap gets a new, empty data model and the missing-URCap
     * nodes are dropped.
     */
    @Override
    public void clearData() {
        missingURCaps.clear();
        for (URCapInstallation each : provider.getInstallationContributions()) {
            each.clearInstallationModel();
        }
        modelsSet = true;
    }

    @Override
    public void marshal(PersistWriter writer) {
        for (URCapInstallation each : getInstalledURCaps()) {
            URCapInformation information = each.getURCapInformation();
            writeURCap(writer, each.getId(), information == null ? null : information.getName(),
                    information == null ? null : information.getVendor(), each.getInstallationContributionTitle(),
                    each.getInstallationModel());
        }
        for (URCapInstallation each : missingURCaps) {
            URCapInformation information = each.getURCapInformation();
            // The title is the saved one, which may be null or empty.
            writeURCap(writer, each.getId(), information.getName(), information.getVendor(), each.getTitle(),
                    each.getInstallationModel());
        }
    }

    private void writeURCap(PersistWriter writer, String id, String name, String vendor, String title, TypedOptionsSection model) {
        writer.startNode(URCAP_NODE);
        addAttribute(writer, ID_ATTRIBUTE, id);
        addAttribute(writer, NAME_ATTRIBUTE, name);
        addAttribute(writer, VENDOR_ATTRIBUTE, vendor);
        addAttribute(writer, TITLE_ATTRIBUTE, title);
        writer.startNode(DATA_MODEL_NODE);
        if (model != null) {
            DataModelXMLConversionStrategyImpl.writePrimitiveData(model.getPrimitivesIterator(), writer);
            DataModelXMLConversionStrategyImpl.writeTypedData(model.getTypedIterator(), writer);
        }
        writer.endNode();
        writer.endNode();
    }

    /**
     * A null value leaves its attribute out.
     */
    private static void addAttribute(PersistWriter writer, String attribute, String value) {
        if (value != null) {
            writer.addAttribute(attribute, value);
        }
    }

    /**
     * Installed URCaps get their saved data model, or a new one when nothing was saved for them.
     * The installation nodes of one URCap share its id; each takes the saved element of its title,
     * else the first one left. Saved data left over becomes a missing-URCap node.
     */
    @Override
    public void unmarshal(PersistReader reader) {
        Map<String, List<UnmarshalledURCapInstallationData>> dataById = readURCaps(reader);

        missingURCaps.clear();
        for (URCapInstallation each : provider.getInstallationContributions()) {
            List<UnmarshalledURCapInstallationData> saved = dataById.get(each.getId());
            UnmarshalledURCapInstallationData data = saved == null || saved.isEmpty() ? null
                    : saved.remove(indexOfTitle(saved, each.getInstallationContributionTitle()));
            if (data == null) {
                each.clearInstallationModel();
            } else {
                each.setInstallationModel(getOptions(data));
            }
        }
        for (Map.Entry<String, List<UnmarshalledURCapInstallationData>> each : dataById.entrySet()) {
            for (UnmarshalledURCapInstallationData data : each.getValue()) {
                missingURCaps.add(provider.createMissingUrcap(each.getKey(), createURCapInformation(data), getOptions(data), removeCallback));
            }
        }
        modelsSet = true;
    }

    /**
     * The position of the data saved with the title, or 0 when none was, as in files saved without titles.
     */
    private static int indexOfTitle(List<UnmarshalledURCapInstallationData> saved, String title) {
        for (int i = 0; i < saved.size(); i++) {
            if (title != null && title.equals(saved.get(i).getInstallationNodeServiceTitle())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Elements of another name and elements without an id are skipped. Elements with the same id
     * are kept in their order.
     */
    private Map<String, List<UnmarshalledURCapInstallationData>> readURCaps(PersistReader reader) {
        Map<String, List<UnmarshalledURCapInstallationData>> result = new LinkedHashMap<String, List<UnmarshalledURCapInstallationData>>();
        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();
            if (reader.isNode(URCAP_NODE)) {
                String id = reader.getStringAttribute(ID_ATTRIBUTE);
                String name = reader.getStringAttribute(NAME_ATTRIBUTE);
                String vendor = reader.getStringAttribute(VENDOR_ATTRIBUTE);
                String title = reader.getStringAttribute(TITLE_ATTRIBUTE);
                UnmarshalledDataModel dataModel = readDataModel(reader);
                UnmarshalledURCapInstallationData data;
                if (name == null && vendor == null && title == null) {
                    data = new UnmarshalledURCapInstallationData(dataModel.getOptions());
                } else {
                    data = new UnmarshalledURCapInstallationData(name, vendor, title);
                    data.setUnmarshalledDataModel(dataModel);
                }
                if (!StringUtils.isNullOrEmpty(id)) {
                    if (!result.containsKey(id)) {
                        result.put(id, new ArrayList<UnmarshalledURCapInstallationData>());
                    }
                    result.get(id).add(data);
                }
            }
            reader.moveToParentNode();
        }
        return result;
    }

    /**
     * An element without a data model child gives an empty data model.
     */
    private UnmarshalledDataModel readDataModel(PersistReader reader) {
        UnmarshalledDataModel result = null;
        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();
            if (result == null && reader.isNode(DATA_MODEL_NODE)) {
                result = dataModelConversionStrategy.readData(reader);
            }
            reader.moveToParentNode();
        }
        return result == null ? new UnmarshalledDataModel() : result;
    }

    private static TypedOptionsSection getOptions(UnmarshalledURCapInstallationData data) {
        UnmarshalledDataModel dataModel = data.getUnmarshalledDataModel();
        return dataModel == null ? null : dataModel.getOptions();
    }

    /**
     * The saved name and vendor stand in for the bundle headers of the URCap. Data saved without
     * URCap details gives information without headers and title.
     */
    private static URCapInformation createURCapInformation(UnmarshalledURCapInstallationData data) {
        if (!data.hasCapInfo()) {
            return new URCapInformation(null);
        }
        Dictionary<String, String> headers = new Hashtable<String, String>();
        if (data.getName() != null) {
            headers.put(BUNDLE_NAME_HEADER, data.getName());
        }
        if (data.getVendor() != null) {
            headers.put(BUNDLE_VENDOR_HEADER, data.getVendor());
        }
        URCapInformation result = new URCapInformation(headers);
        result.setInstallationContributionTitle(data.getInstallationNodeServiceTitle());
        return result;
    }

    /**
     * Each installed URCap writes its preamble through its installation contribution. An error
     * thrown there fails the script generation.
     */
    @Override
    public ScriptWriter generatePreambleScript(ScriptWriter writer) {
        URScriptWriter urScriptWriter = new URScriptWriter(writer);
        for (URCapInstallation each : getInstalledURCaps()) {
            each.getInstallationContribution().generatePreambleScript(urScriptWriter);
        }
        return writer;
    }

    /**
     * The first use without a load or clear gives the installed URCaps a new data model, which
     * creates their installation nodes.
     */
    private List<URCapInstallation> getInstalledURCaps() {
        List<URCapInstallation> installations = provider.getInstallationContributions();
        if (!modelsSet) {
            modelsSet = true;
            for (URCapInstallation each : installations) {
                each.clearInstallationModel();
            }
        }
        return installations;
    }

    private List<URCapInstallation> getURCapInstallations() {
        List<URCapInstallation> result = new ArrayList<URCapInstallation>(getInstalledURCaps());
        result.addAll(missingURCaps);
        return result;
    }

    /**
     * The installation tree node of one URCap. The installation tab is entered with its
     * URCapInstallation. Nodes are equal when they stand for the same installation node, so a node
     * made anew finds the one in the tree.
     */
    public static class URCapNode implements UIInstallationNode {
        private final InstallationNode installationNode;
        private final URCapInstallation urCapInstallation;

        public URCapNode(InstallationNode installationNode, URCapInstallation urCapInstallation) {
            this.installationNode = installationNode;
            this.urCapInstallation = urCapInstallation;
        }

        public URCapInstallation getURCapInstallation() {
            return urCapInstallation;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof URCapNode && ((URCapNode) other).installationNode == installationNode;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(installationNode);
        }
    }
}
