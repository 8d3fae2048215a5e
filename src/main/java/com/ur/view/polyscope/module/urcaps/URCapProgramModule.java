/*
 * Persists URCap-contributed program nodes and rebuilds them from saved files. Writing puts the
 * contribution id and URCap identity on the node as attributes, then writes child elements in a
 * fixed order: the data model, the node state, then child program nodes. Reading takes the
 * attributes first and then walks the children in that same order. The node is built by a
 * registered factory when its id is known, or by the provider's missing-contribution path when it
 * is not. The helper methods hand the reader's position back and forth, so each one depends on
 * where the previous one left it.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.lang.EqualsUtil;
import com.ur.urcap.html.ProgramNodeFactory;
import com.ur.urcap.manager.URCapProgram;
import com.ur.urcap.manager.URCapProvider;
import com.ur.urcap.ui.ProgramContribution;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;
import gui.program.persistence.ProgramBranchNodeImporterExporter;
import gui.program.persistence.ProgramNodeStateImporterExporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class URCapProgramModule implements ProgramModule {

    private static final String STRATEGY_CLASS_ATTRIBUTE = "strategyClass";
    private static final String STRATEGY_CLASS_PROGRAM_NODE_TYPE = "strategyProgramNodeType";
    private static final String STRATEGY_CLASS_URCAP_NAME = "strategyURCapName";
    private static final String STRATEGY_CLASS_URCAP_DEVELOPER = "strategyURCapDeveloper";
    private static final String DATA_NODE = "data";
    private static final String DATA_MODEL_NODE = "dataModel";

    /**
     * Shared static instances, both built with a null argument. The state exporter is always used
     * before the children exporter, in both marshal and unmarshal.
     */
    private static final ProgramBranchNodeImporterExporter CHILDREN_IMPORTER_EXPORTER = new ProgramBranchNodeImporterExporter(null);
    private static final ProgramNodeStateImporterExporter PROGRAM_NODE_STATE_IMPORTER_EXPORTER = new ProgramNodeStateImporterExporter(null);

    private URCapProvider provider;
    /**
     * The constructor sets the default implementation and injection may replace it. It is used
     * only when reading; writing calls the implementation's static methods directly.
     */
    private DataModelXMLConversionStrategy dataModelConversionStrategy;

    public URCapProgramModule() {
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

    @Override
    public Map<String, ContributableProgramNodeFactory> getContributions() {
        // The map is rebuilt on every call, including once per node from createNode. A later
        // factory with the same id overwrites an earlier one, and contributions or factory
        // collections that are null are skipped.
        Map<String, ContributableProgramNodeFactory> result = new HashMap<>();
        for (URCapProgram each : provider.getProgramContributions()) {
            ProgramContribution contribution = each.getProgramContribution();
            if (contribution == null) {
                continue;
            }
            Collection<ProgramNodeFactory> factories = contribution.getProgramNodeFactories();
            if (factories == null) {
                continue;
            }
            for (ProgramNodeFactory eachNodeFactory : factories) {
                result.put(eachNodeFactory.getId(), eachNodeFactory);
            }
        }
        return result;
    }

    @Override
    public void marshal(ContributableProgramNode node, PersistWriter writer) {
        String nodeId = node.getContribution().getId();
        // The cast throws ClassCastException if the node's contribution is not a
        // BaseProgramContribution. refreshURCapInfo runs before the getters below are read.
        BaseProgramContribution urCapContribution = (BaseProgramContribution) node.getContribution();
        urCapContribution.refreshURCapInfo();

        // These attribute keys are the ones unmarshal reads back.
        writer.addAttribute(STRATEGY_CLASS_ATTRIBUTE, nodeId);
        writer.addAttribute(STRATEGY_CLASS_PROGRAM_NODE_TYPE,  urCapContribution.getURCapProgramNodeType());
        writer.addAttribute(STRATEGY_CLASS_URCAP_DEVELOPER,  urCapContribution.getURCapDeveloper());
        writer.addAttribute(STRATEGY_CLASS_URCAP_NAME,  urCapContribution.getURCapName());

        TypedProgramNodeModel model = node.getContribution().getProgramNodeModel();
        // The dataModel element is written even when the model is null, in which case it is empty,
        // so a reader always finds a first child.
        writer.startNode(DATA_MODEL_NODE);
        if (model != null) {
            Iterator<Map.Entry<String, String>> iterator = model.getPrimitivesIterator();
            DataModelXMLConversionStrategyImpl.writePrimitiveData(iterator, writer);

            Iterator<Map.Entry<String, Object>> typedIterator = model.getTypedIterator();
            DataModelXMLConversionStrategyImpl.writeTypedData(typedIterator, writer);
        }
        writer.endNode();

        // Both exporters write child elements here, and unmarshal relies on this order.
        PROGRAM_NODE_STATE_IMPORTER_EXPORTER.writeToChildNodes(node, writer);
        CHILDREN_IMPORTER_EXPORTER.writeToChildNodes(node, writer);
    }

    @Override
    public ContributableProgramNode unmarshal(PersistReader reader) {
        String nodeId = reader.getStringAttribute(STRATEGY_CLASS_ATTRIBUTE);
        String URCapNodeType = reader.getStringAttribute(STRATEGY_CLASS_PROGRAM_NODE_TYPE);
        String URCapName = reader.getStringAttribute(STRATEGY_CLASS_URCAP_NAME);
        String URCapDeveloper = reader.getStringAttribute(STRATEGY_CLASS_URCAP_DEVELOPER);
        // The identity read from the file is applied after creation, to whichever kind of node
        // createNode returned.
        ContributableProgramNode node = unmarshalDataStateAndChildren(reader, nodeId);
        ((BaseProgramContribution)node.getContribution()).setURCapInfo(nodeId, URCapName, URCapDeveloper, URCapNodeType);
        return node;
    }

    private ContributableProgramNode unmarshalDataStateAndChildren(PersistReader reader, String nodeId) {
        ContributableProgramNode contributableProgramNode = null;
        // The flag starts true, so a node with no child elements at all gets an empty model
        // without the warning below.
        boolean hasDataModelChildNode = true;

        // Program node data model
        if (reader.hasMoreNodes()) {
            reader.moveToChildNode();
            TypedProgramNodeModel programNodeDataModel = readProgramNodeDataModel(reader);
            // If the first child is neither data nor dataModel, an empty model is used and the
            // flag is cleared. Child program nodes are then not imported and a warning is logged.
            if (programNodeDataModel == null) {
                hasDataModelChildNode = false;
                programNodeDataModel = new TypedProgramNodeModel();
            }
            reader.moveToParentNode();

            // The node is created only after the model is known, because factories receive the
            // model at creation.
            contributableProgramNode = createNode(programNodeDataModel, nodeId);

            // Program node state
            boolean insideChild = false;
            if (reader.hasMoreNodes()) {
                reader.moveToChildNode();
                // If the state is read, this leaves the reader inside the following child, if
                // any, ready for the children import below.
                insideChild = unmarshalProgramNodeState(contributableProgramNode, reader);
            }

            // This is false when no further child exists, or when the state was the last child and
            // the reader already returned to this node's level.
            if (insideChild) {
                //Unmarshall child program nodes
                if (hasDataModelChildNode) {
                    CHILDREN_IMPORTER_EXPORTER.tryReadFromChildNode(contributableProgramNode, reader);
                }
                // Leaves the child entered above or inside unmarshalProgramNodeState.
                reader.moveToParentNode();
            }
        }else{
            TypedProgramNodeModel programNodeDataModel = new TypedProgramNodeModel();
            contributableProgramNode = createNode(programNodeDataModel, nodeId);
        }

        if (!hasDataModelChildNode) {
            Log.warning("No data model persisted for contributable program node with id: " + nodeId);
        }

        return contributableProgramNode;
    }

    private TypedProgramNodeModel readProgramNodeDataModel(PersistReader reader) {
        // A data element holds the whole model as one string value. A dataModel element is parsed
        // entry by entry through the conversion strategy.
        if (EqualsUtil.equals(reader.getNodeName(), DATA_NODE)) {
            TypedProgramNodeModel dataModel = new TypedProgramNodeModel();
            dataModel.loadFromStringRepresentation(reader.getStringValue());
            return dataModel;
        } else if (EqualsUtil.equals(reader.getNodeName(), DATA_MODEL_NODE)) {
            UnmarshalledDataModel unmarshalledDataModel = dataModelConversionStrategy.readData(reader);
            return new TypedProgramNodeModel(unmarshalledDataModel.getOptions());
        }

        // Null means neither name matched, and the caller treats this as no persisted data model.
        return null;
    }

    private ContributableProgramNode createNode(TypedProgramNodeModel model, String nodeId) {
        // For example, an id with no registered factory still gets a node from the provider, built
        // from the same model, so the saved data is carried over.
        Map<String, ContributableProgramNodeFactory> contributions = getContributions();
        if (contributions.containsKey(nodeId)) {
            return contributions.get(nodeId).createNode(model);
        } else {
            return provider.createMissingProgramContribution(model, nodeId);
        }
    }

    /**
     * On success, the reader ends inside the next sibling if there is one. On failure, it stays
     * inside the child the caller entered. Returns whether the reader is inside a child.
     */
    private boolean unmarshalProgramNodeState(ContributableProgramNode programNode, PersistReader reader) {
        // If the state is read, the method steps out of the state and enters the next sibling,
        // returning false when there is none so the caller does not leave a level twice. If the
        // state is not read, the reader stays in the entered child and true lets the caller import
        // children from it.
        if (PROGRAM_NODE_STATE_IMPORTER_EXPORTER.tryReadFromChildNode(programNode, reader)){
            //Make sure we move back up in the hierarchy after reading the state, as we enter the hierarchy when reading it.
            reader.moveToParentNode();
            if (!reader.hasMoreNodes()) {
                return false;
            }
            reader.moveToChildNode();
        }
        return true;
    }
}
